/*
 * Shows a two-column grid of function entries loaded through the presenter, and opens a different
 * screen for a tapped entry based on its numeric type. initData calls loadFunctions, which builds
 * the grid and then either shows the offline panel or asks mPresenter to query the list. The
 * presenter reports back through onFunctionSuccess or onFunctionFailed, which update the grid or
 * the empty panel and hide the loading indicator. While offline, the retry button repeats the
 * query once the network is available.
 */
package com.android.xiu.widget.app.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.DaggerMoreFunctionComponent;
import app.logging.LogReporter;
import app.morefunction.MoreFunctionView;
import app.session.AppState;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.app.setskin.list.SkinListActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.MoreFunctionAdapter;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumListType;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionActivity extends BaseBzShowActivity<MoreFunctionPresenter> implements MoreFunctionView {
    @BindView(R.id.rv_funny_home)
    RecyclerView rvFunnyHome;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * The adapter receives this list when it is created. onFunctionSuccess later points the field
     * at the new list and hands that same list to the adapter through setNewData.
     */
    private List<HomeFunctionInfo> functionInfoList = new ArrayList<>();
    private MoreFunctionAdapter adapter;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component, with this activity as its module, and
        // injects this activity's members. loadFunctions and the retry handler both check
        // mPresenter for null before they use it.
        DaggerMoreFunctionComponent.builder().appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_more_function;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Loading is started only here, so the grid and the first request are set up once per call
        // of initData.
        loadFunctions();
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void openFunction(HomeFunctionInfo functionInfo) {
        Logger.info("jordan", TAG + " -> aiHomeStyleInfo : " + functionInfo.getType());
        // Every tap is reported as a tab_click action carrying the entry id before any navigation
        // happens, including types handled by the default branch.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "rec_enter")
                .buildProperties("enter_id", functionInfo.getId())
        );
        // Several types share a target screen. Types 8 and 9 both open AiHomeActivity with
        // data_type 0 or 1 and the entry name as the title. Types 11 and 12 pass getColumnsId as
        // data_columns_id, while types 2, 13, 15 and the default branch pass getId under that same
        // key. Any type not listed here, such as 3, falls through to the default list screen.
        switch (functionInfo.getType()) {
            case 1:
                Intent wallpaperHome = new Intent(this, AvatarHomeActivity.class);
                wallpaperHome.putExtra("position", 0);
                startActivity(wallpaperHome);
                break;
            case 5:
                Intent calendarHome = new Intent(this, CategoryHomeActivity.class);
                // data_columns_id is fixed at 0 here and does not take the entry's id.
                calendarHome.putExtra("data_columns_id", 0);
                startActivity(calendarHome);
                break;
            case 2:
                //小组件皮肤
                Intent skinListIntent = new Intent(this, SkinListActivity.class);
                skinListIntent.putExtra("data_columns_id", functionInfo.getId());
                startActivity(skinListIntent);
                break;
            case 4:
                startActivity(new Intent(this, InteractionWallpaperActivity.class));
                break;
            case 6:
                startActivity(new Intent(this, DiyWallpaperActivity.class));
                break;
            case 8:
                Intent aiVideoHome = new Intent(this, AiHomeActivity.class);
                aiVideoHome.putExtra("data_type", 0);
                aiVideoHome.putExtra("data_title", functionInfo.getName());
                startActivity(aiVideoHome);
                break;
            case 9:
                Intent aiPhotoHome = new Intent(this, AiHomeActivity.class);
                aiPhotoHome.putExtra("data_type", 1);
                aiPhotoHome.putExtra("data_title", functionInfo.getName());
                startActivity(aiPhotoHome);
                break;
            case 7:
                startActivity(new Intent(this, ImportVideoActivity.class));
                break;
            case 10:
                Intent videoSetting = new Intent(this, WallpaperAutoSettingActivity.class);
                // The current video in AppState is cleared before the auto-setting screen opens,
                // so that screen starts with no video already selected.
                AppState.getInstance().setCurrentVideo(null);
                startActivity(videoSetting);
                break;
            case 14:
                // Type 14 starts another instance of this same screen on top of the current one.
                startActivity(new Intent(this, MoreFunctionActivity.class));
                break;
            case 11:
            case 12:
                Intent wallpaperListIntent = new Intent(this, WallpaperMakeActivity.class);
                wallpaperListIntent.putExtra("data_columns_id", functionInfo.getColumnsId());
                wallpaperListIntent.putExtra("data_title", functionInfo.getName());
                startActivity(wallpaperListIntent);
                break;
            case 15:
                Intent funnyWxNameIntent = new Intent(this, WallpaperFunnyListActivity.class);
                funnyWxNameIntent.putExtra("data_title", functionInfo.getName());
                // Types 15 and 13 open the same list screen and differ only in the list type code
                // passed as data_type.
                funnyWxNameIntent.putExtra("data_type", EnumListType.微信昵称.getCode());
                funnyWxNameIntent.putExtra("data_columns_id", functionInfo.getId());
                startActivity(funnyWxNameIntent);
                break;
            case 13:
                Intent funnyTimeGradientIntent = new Intent(this, WallpaperFunnyListActivity.class);
                funnyTimeGradientIntent.putExtra("data_title", functionInfo.getName());
                funnyTimeGradientIntent.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                funnyTimeGradientIntent.putExtra("data_columns_id", functionInfo.getId());
                startActivity(funnyTimeGradientIntent);
                break;
            default:
                Intent funnyHomeIntent = new Intent(this, WallpaperFunnyListActivity.class);
                funnyHomeIntent.putExtra("data_title", functionInfo.getName());
                funnyHomeIntent.putExtra("data_type", EnumListType.首页功能入口.getCode());
                funnyHomeIntent.putExtra("data_columns_id", functionInfo.getId());
                startActivity(funnyHomeIntent);
                break;
        }
    }

    private void initRecyclerView() {
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvFunnyHome.setLayoutManager(layoutManager);
        rvFunnyHome.setHasFixedSize(true);
        adapter = new MoreFunctionAdapter(this, functionInfoList);
        rvFunnyHome.setAdapter(adapter);
        // The listener receives the tapped HomeFunctionInfo and its position. Only the entry
        // itself is used.
        adapter.setOnItemClickListener((v, pos) -> onFunctionItemClick(v, pos));
    }

    private void onFunctionItemClick(HomeFunctionInfo functionInfo, int pos) {
        Logger.info("jordan", TAG + " -> functionInfo : " + functionInfo.toString());
        openFunction(functionInfo);
    }

    private void loadFunctions() {
        // The adapter is created before the network check, so it already exists when
        // onFunctionSuccess calls setNewData, and the grid is also in place on the offline path.
        initRecyclerView();
        // When offline, no request is sent. The default panel stays visible until the retry button
        // succeeds in sending one.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            // If no presenter was injected, nothing is requested and the loading indicator is
            // never shown.
            if (null != mPresenter) {
                showLoading();
                mPresenter.doQueryHomeFunctionList();
            }
        }
    }

    /**
     * All three views share this handler. A click on ll_default itself matches a case that does
     * nothing, so only bt_retry starts a new request.
     */
    @OnClick({R.id.iv_close, R.id.bt_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                killMyself();
                break;
            case R.id.ll_default:
            break;
            case R.id.bt_retry:
                // While still offline, a tap leaves the default panel visible and does nothing
                // else. Once online, it hides the panel, shows loading and queries again.
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    if (null != mPresenter) {
                        llDefault.setVisibility(View.GONE);
                        showLoading();
                        mPresenter.doQueryHomeFunctionList();
                    }
                }
                break;
        }
    }

    @Override
    public void onFunctionFailed() {
        // The grid keeps whatever items it showed before, and the empty panel is shown with the
        // fixed text.
        llEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("暂无内容");
        hideLoading();
    }

    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> functionInfoList) {
        // A null or empty list is shown the same way as a failure.
        if (functionInfoList == null || functionInfoList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            this.functionInfoList = functionInfoList;
            if (functionInfoList.size() > 0) {
                adapter.setNewData(functionInfoList);
            }
        }
        // Loading is hidden on both branches, so every query that showed it also ends it.
        hideLoading();
    }
}
