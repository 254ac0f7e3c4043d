/*
 * Renders the amuse home page: two top tiles, a recommend card, a newest card, a grid of more
 * entries and a bottom list whose rows carry videos. initData calls refreshData, which asks the
 * presenter for data through dropDown when a network is available. The reply arrives in
 * showAmuseHome or onError, and both of them hide the loading state. showAmuseHome stores the
 * reply in amuseHomeInfo, and bindHomeInfo fills the views, running the grid and bottom lists
 * through dealWithList first. The entry click handlers read amuseHomeInfo, so they do nothing
 * before the first reply, and each click that opens an activity is logged with a location code
 * first.
 */
package com.android.xiu.widget.app.funny;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.FunnyHomeModule;
import app.funny.AmuseHomeView;
import app.injection.DaggerFunnyHomeComponent;

import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.AmuseHomeInfo;
import com.android.xiu.widget.model.entity.AmuseInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAmuseType;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.FunnyBottomAdapter;
import com.android.xiu.widget.nbzui.adapter.MoreFunnyAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.enums.EnumListType;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

import app.device.RomUtils;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppExecutors;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.ToastHelper;
import app.util2.WeakObjectCache;

// 趣味页面
public class FunnyHomeFragment extends BaseFragment<FunnyHomePresenter> implements AmuseHomeView {
    @BindView(R.id.tv_funny)
    TextView mTvFunny;
    @BindView(R.id.tv_top_left_title)
    TextView mTvTopLeftTitle;
    @BindView(R.id.tv_top_left_sub_title)
    TextView mTvTopLeftSubTitle;
    @BindView(R.id.tv_top_right_title)
    TextView mTvTopRightTitle;
    @BindView(R.id.tv_top_right_sub_title)
    TextView mTvTopRightSubTitle;
    @BindView(R.id.rl_funny_recommend)
    RelativeLayout mRlFunnyRecommend;
    @BindView(R.id.tv_funny_recommend)
    TextView mTvFunnyRecommend;
    @BindView(R.id.iv_funny_recommend)
    ImageView mIvFunnyRecommend;
    @BindView(R.id.tv_funny_recommend_title)
    TextView mTvFunnyRecommendTitle;
    @BindView(R.id.tv_funny_recommend_sub_title)
    TextView mTvFunnyRecommendSubTitle;
    @BindView(R.id.rl_funny_newest)
    RelativeLayout mRlFunnyNewest;
    @BindView(R.id.tv_funny_newest)
    TextView mTvFunnyNewest;
    @BindView(R.id.iv_funny_newest)
    ImageView mIvFunnyNewest;
    @BindView(R.id.tv_funny_newest_title)
    TextView mTvFunnyNewestTitle;
    @BindView(R.id.tv_funny_newest_sub_title)
    TextView mTvFunnyNewestSubTitle;
    @BindView(R.id.rv_funny_more)
    RecyclerView rvFunnyMore;
    @BindView(R.id.rv_funny_bottom)
    RecyclerView rvFunnyBottom;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Both adapters are created over the same empty amuseList, and bindHomeInfo later gives each
     * its own filtered list through setNewData.
     */
    private MoreFunnyAdapter moreFunnyAdapter;
    private FunnyBottomAdapter funnyBottomAdapter;
    private List<AmuseInfo> amuseList = new ArrayList<>();

    /**
     * Holds the latest non-null reply from showAmuseHome. It stays null until that reply arrives,
     * and every entry case in onViewClicked checks it before use.
     */
    private AmuseHomeInfo amuseHomeInfo;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_funny_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The font is loaded from the assets on each initData call and applied only to the five
        // heading views; the subtitle views are not touched here.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
        mTvFunny.setTypeface(typeFace);
        mTvTopLeftTitle.setTypeface(typeFace);
        mTvTopRightTitle.setTypeface(typeFace);
        mTvFunnyRecommend.setTypeface(typeFace);
        mTvFunnyNewest.setTypeface(typeFace);
        refreshData();
    }

    /**
     * Both adapters are built before any request goes out, so they exist by the time showAmuseHome
     * reaches bindHomeInfo.
     */
    private void refreshData() {

        initRecyclerView();
        // When offline, the llDefault placeholder is shown and no request is made; the
        // tv_network_error case in onViewClicked retries later.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            // With no presenter, nothing is requested and the loading state is never shown.
            if (mPresenter != null) {
                showLoading();
                mPresenter.dropDown();
            }
        }
    }


    /**
     * amuseLocation records where the entry sat: 1 for either top tile, 2 for the recommend card,
     * 3 for the newest card, 4 for the grid and 5 for the bottom list's more link. The same value
     * goes into the log and into the intent.
     */
    private void openAmuseList(AmuseInfo amuse, int amuseLocation) {

        logColumnClick(amuse.getId(), amuseLocation);
        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", amuse.getName());
        // Gravity wallpapers and call shows have list types of their own.
        EnumListType listType = EnumListType.趣味;
        if (amuse.getType() == EnumAmuseType.设重力壁纸.getValue()) {
            listType = EnumListType.重力壁纸;
        } else if (amuse.getType() == EnumAmuseType.设来电秀.getValue()) {
            listType = EnumListType.来电秀;
        }
        // data_type carries the list-type code rather than the amuse type. For example, an entry
        // whose type equals EnumAmuseType.设来电秀's value sends EnumListType.来电秀's code, and any
        // unmatched type sends EnumListType.趣味's code.
        intent.putExtra("data_type", listType.getCode());
        intent.putExtra("data_columns_id", amuse.getId());
        intent.putExtra("data_amuse_location", amuseLocation);
        startActivity(intent);
    }

    /**
     * Does nothing while amuseHomeInfo is null. Each section is handled on its own, so a missing
     * part affects only its own view.
     */
    private void bindHomeInfo() {

        if (amuseHomeInfo != null) {
            // The tiles need at least two top entries; with zero or one, both tiles keep their
            // earlier text. Only indexes 0 and 1 are read, so any later entries are ignored.
            if (amuseHomeInfo.getTopList() != null && amuseHomeInfo.getTopList().size() > 1) {
                mTvTopLeftTitle.setText(amuseHomeInfo.getTopList().get(0).getName());
                mTvTopLeftSubTitle.setText(amuseHomeInfo.getTopList().get(0).getDescInfo());
                mTvTopRightTitle.setText(amuseHomeInfo.getTopList().get(1).getName());
                mTvTopRightSubTitle.setText(amuseHomeInfo.getTopList().get(1).getDescInfo());
            }
            if (amuseHomeInfo.getRecommendAmuse() != null) {
                mRlFunnyRecommend.setVisibility(View.VISIBLE);
                GlideLoader.loadRoundedImage(mIvFunnyRecommend, amuseHomeInfo.getRecommendAmuse().getIconUrl(), 10);
                mTvFunnyRecommendTitle.setText(amuseHomeInfo.getRecommendAmuse().getName());
                mTvFunnyRecommendSubTitle.setText(amuseHomeInfo.getRecommendAmuse().getDescInfo());
            } else {
                mRlFunnyRecommend.setVisibility(View.GONE);
            }
            if (amuseHomeInfo.getLatestAmuse() != null) {
                mRlFunnyNewest.setVisibility(View.VISIBLE);
                GlideLoader.loadRoundedImage(mIvFunnyNewest, amuseHomeInfo.getLatestAmuse().getIconUrl(), 10);
                mTvFunnyNewestTitle.setText(amuseHomeInfo.getLatestAmuse().getName());
                mTvFunnyNewestSubTitle.setText(amuseHomeInfo.getLatestAmuse().getDescInfo());
            } else {
                mRlFunnyNewest.setVisibility(View.GONE);
            }
            // A null or empty list leaves the adapter's previous data in place instead of clearing
            // it.
            if (amuseHomeInfo.getMiddleList() != null && amuseHomeInfo.getMiddleList().size() > 0) {
                moreFunnyAdapter.setNewData(dealWithList(amuseHomeInfo.getMiddleList()));
            }
            if (amuseHomeInfo.getBottomList() != null && amuseHomeInfo.getBottomList().size() > 0) {
                funnyBottomAdapter.setNewData(dealWithList(amuseHomeInfo.getBottomList()));
            }
        }
    }

    // 上报栏目访问日志
    private void logColumnClick(int amuseId, int amuseLocation) {
        // kind is sent as the ordinal of ACCESS, so reordering LogEnums.TAB_OPERATE would change
        // the logged value. resetToColumnsDetail is called only after send.
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self()
                .setPath("amuse")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .pcolumnsId(EnumTabType.趣味.getValue())
                .amuseId(amuseId)
                .amuseLocation(amuseLocation)
                .urlType("save_columns_log")
                .send();
        LogReporter.getInstance().resetToColumnsDetail();
    }

    // 按机型过滤当前设备不支持的趣味功能
    private List<AmuseInfo> dealWithList(List<AmuseInfo> oldList) {
        // The loop walks oldList and removes entries from a copy, which avoids a
        // ConcurrentModificationException. Types not tested below always stay.
        try {
            List<AmuseInfo> newList = new ArrayList<>(oldList);
            for (AmuseInfo info : oldList) {
                // Lock-screen entries stay only when isFuntouchOs is true and isApi29 is false, or
                // when isMiuiVideoDetailAvailable is true. For example, with isFuntouchOs true,
                // isApi29 true and isMiuiVideoDetailAvailable false, the entry is dropped.
                if (info.getType() == EnumAmuseType.设锁屏.getValue()) {
                    if (!((RomUtils.isFuntouchOs() && !RomUtils.isApi29()) || RomUtils.isMiuiVideoDetailAvailable())) {
                        // remove(Object) drops the first element equal to info. Because each
                        // duplicate is visited in turn, every copy of a filtered entry is removed.
                        newList.remove(info);
                    }
                } else if (info.getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                    // This condition matches the one under which onViewClicked shows a toast for
                    // this type instead of opening a list.
                    if (RomUtils.isMiuiVideoDetailAvailable()) {
                        newList.remove(info);
                    }
                } else if (info.getType() == EnumAmuseType.设聊天皮肤.getValue()) {
                    if (!RomUtils.requiresBackgroundPermission()) {
                        newList.remove(info);
                    }
                } else if (info.getType() == EnumAmuseType.设充电视频.getValue()) {
                    // Charging-video entries stay on Funtouch OS or MIUI and are dropped on every
                    // other ROM.
                    if (!(RomUtils.isFuntouchOs() || RomUtils.isMiui())) {
                        newList.remove(info);
                    }
                }
            }
            return newList;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("dev", TAG + " -> Exception : " + e.getMessage());
            return oldList;
        }
    }

    @Override
    public void showAmuseHome(AmuseHomeInfo info) {
        // A null reply shows the empty panel but keeps the old amuseHomeInfo and views. A non-null
        // reply replaces amuseHomeInfo and rebinds, and hideLoading runs in both cases.
        if (info == null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            this.amuseHomeInfo = info;
            bindHomeInfo();
        }
        hideLoading();
    }


    @Override
    public void initParam(Bundle state) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // The fragment is passed to FunnyHomeModule as its view before the component injects into
        // it.
        DaggerFunnyHomeComponent
                .builder()
                .appComponent(appComponent)
                .module(new FunnyHomeModule(this))
                .build()
                .inject(this);
    }

    public void showLoading() {

        c_2.e(this);
    }

    public void hideLoading() {

        c_2.a(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

        // The loading state also ends here, so a message from the presenter closes a load started
        // by refreshData.
        ArmsUtils.makeText(message);
        hideLoading();
    }

    public void launchActivity(@NonNull Intent intent) {

        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the page keeps its current content and just leaves the loading
        // state.
        Logger.info("dev", TAG + " -> onError");
        hideLoading();
    }


    private void initRecyclerView() {

        // The value is held as a LinearLayoutManager, which compiles only because
        // HackGridLayoutManager extends that type.
        LinearLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvFunnyMore.setLayoutManager(gridLayoutManager);
        rvFunnyMore.setHasFixedSize(true);
        // Nested scrolling is turned off for both lists so they do not run their own nested scroll
        // inside the page.
        rvFunnyMore.setNestedScrollingEnabled(false);
        moreFunnyAdapter = new MoreFunnyAdapter(getActivity(), amuseList);
        rvFunnyMore.setAdapter(moreFunnyAdapter);
        moreFunnyAdapter.setOnItemClickListener(new MoreFunnyAdapter.OnFunnyItemClickListener() {
            @Override
            public void onItemClick(AmuseInfo amuseInfo, int position) {
                Logger.info("dev", TAG + " -> amuseInfo : " + amuseInfo.toString());
                openAmuseList(amuseInfo, 4);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvFunnyBottom.setLayoutManager(linearLayoutManager);
        rvFunnyBottom.setHasFixedSize(true);
        rvFunnyBottom.setNestedScrollingEnabled(false);
        funnyBottomAdapter = new FunnyBottomAdapter(getActivity(), amuseList);
        rvFunnyBottom.setAdapter(funnyBottomAdapter);
        funnyBottomAdapter.setItemClickListener(new FunnyBottomAdapter.OnFunnyItemClickListener() {
            @Override
            public void onVideoClick(AmuseInfo vo, Video video, int pos) {
                // A click needs both the row and its video, and does nothing if either is null. It
                // is logged with location code 6 before the intent is built.
                if (vo != null && video != null) {
                    logColumnClick(vo.getId(), 6);
                    LogReporter.getInstance().setEvPath("amuse.detail");
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", vo.getId());
                    intent.putExtra("data_amuse_location", 6);
                    intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
                    intent.putExtra("data_is_gravity", video.isGravity());
                    intent.putExtra("data_is_amuse", true);
                    // data_module and data_page_index are added only when a presenter exists, and
                    // data_page_index is fixed at 2.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.趣味.getValue());
                        intent.putExtra("data_page_index", 2);
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                    intent.putExtra("data_has_more", true);
                    // The row's video list goes into WeakObjectCache under "data_video_list"
                    // instead of into the intent. It is put there before launchActivity in the
                    // same task, so the entry is in place when the activity starts.
                    AppExecutors.executeInBackground(() -> {
                        WeakObjectCache.getInstance().put("data_video_list", vo.getVideoList());
                        launchActivity(intent);
                    });
                }
            }

            @Override
            public void onMoreClick(AmuseInfo amuseInfo, int position) {
                Logger.info("dev", TAG + " -> amuseInfo : " + amuseInfo.toString());
                openAmuseList(amuseInfo, 5);
            }
        });
    }


    @OnClick({R.id.ll_top_left, R.id.ll_top_right, R.id.rl_funny_recommend, R.id.rl_funny_newest, R.id.tv_network_error, R.id.ll_default})
    public void onViewClicked(View view) {
        // One handler serves every bound click view. The entry cases need amuseHomeInfo and the
        // matching entry to exist.
        switch (view.getId()) {
            case R.id.tv_network_error:
                // A retry happens only when a network is available and a presenter exists;
                // otherwise the placeholder stays with no feedback.
                if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
                break;
            case R.id.ll_top_left:
                Logger.info("dev", TAG + " -> click funny left");
                // This is the same size > 1 guard as in bindHomeInfo, so even the left tile does
                // nothing unless both top entries exist.
                if (amuseHomeInfo != null && amuseHomeInfo.getTopList() != null && amuseHomeInfo.getTopList().size() > 1) {
                    // When isMiuiVideoDetailAvailable is true, an entry of type 设纪念日壁纸 shows a
                    // toast and returns without logging or opening a list. This mirrors
                    // dealWithList's removal of that type, and the return leaves the whole method.
                    if (RomUtils.isMiuiVideoDetailAvailable() && amuseHomeInfo.getTopList().get(0).getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastHelper.getInstance().showToastTextSafe("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    openAmuseList(amuseHomeInfo.getTopList().get(0), 1);
                }
                break;
            case R.id.ll_top_right:
                Logger.info("dev", TAG + " -> click funny right");
                if (amuseHomeInfo != null && amuseHomeInfo.getTopList() != null && amuseHomeInfo.getTopList().size() > 1) {
                    if (RomUtils.isMiuiVideoDetailAvailable() && amuseHomeInfo.getTopList().get(1).getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastHelper.getInstance().showToastTextSafe("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    // Both tiles log location code 1, so only the amuse id tells them apart.
                    openAmuseList(amuseHomeInfo.getTopList().get(1), 1);
                }
                break;
            case R.id.rl_funny_recommend:
                Logger.info("dev", TAG + " -> click funny recommend");
                if (amuseHomeInfo != null && amuseHomeInfo.getRecommendAmuse() != null) {
                    if (RomUtils.isMiuiVideoDetailAvailable() && amuseHomeInfo.getRecommendAmuse().getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastHelper.getInstance().showToastTextSafe("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    // The recommend card logs location code 2 and follows the same toast rule as
                    // the tiles.
                    openAmuseList(amuseHomeInfo.getRecommendAmuse(), 2);
                }
                break;
            case R.id.rl_funny_newest:
                Logger.info("dev", TAG + " -> click funny newest");
                if (amuseHomeInfo != null && amuseHomeInfo.getLatestAmuse() != null) {
                    if (RomUtils.isMiuiVideoDetailAvailable() && amuseHomeInfo.getLatestAmuse().getType() == EnumAmuseType.设纪念日壁纸.getValue()) {
                        ToastHelper.getInstance().showToastTextSafe("程序猿正在加急开发中，敬请期待");
                        return;
                    }
                    // The newest card logs location code 3.
                    openAmuseList(amuseHomeInfo.getLatestAmuse(), 3);
                }
                break;
            default:
                break;
        }
    }
}
