/*
 * Shows a two-column grid of videos that VideoListPresenter loads for one column id, which is
 * taken from the fragment arguments. initParam hands the column and resource id to the presenter.
 * initData builds the views and then asks the presenter for the first page. The presenter answers
 * through onSuccess, hasMore and onError, which switch between the list, empty, login and offline
 * panels. For the 我设置的来电秀 column, a RadioGroup picks videoSetType, which is pushed to both the
 * adapter and the presenter. Retries, activity results, RefreshEvent and the storage-permission
 * dialog all lead to refresh(). Item clicks open restore screens for special ids, or
 * PlayerActivity with extras that describe where the click came from.
 */
package com.android.xiu.widget.app.videolist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerVideoListComponent;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.callshow.CallShowRestoreActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.restore.WallPaperRestoreActivity;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetType;
import com.android.xiu.widget.nbzui.adapter.VideoAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.VideoListModule;

import videolist.VideoListView;

import callback.GrantCallback;
import callback.PermissionCallback;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.RefreshEvent;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

import app.analytics.EventTracker;

import accessibility.AccessibilityController;

public class VideoListFragment extends BaseFragment<VideoListPresenter> implements VideoListView, PermissionCallback,
    GrantCallback, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, OnRefreshListener, RadioGroup.OnCheckedChangeListener, VideoAdapter.OnVideoClickListener {
    /**
     * Holds the elapsedRealtime of the last accepted item click. It stays 0 until the first click
     * and drives the 3-second guard in onVideoClick.
     */
    private long lastClickTime;

    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    @BindView(R.id.rg_video)
    RadioGroup mRgVideo;
    @BindView(R.id.rb_other_setting)
    RadioButton mRbOtherSetting;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.layout_login)
    LinearLayout mLayoutLogin;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    private View rootView;
    private VideoAdapter adapter;

    /**
     * Holds an EnumVideoSetType value. Only the radio group of the 我设置的来电秀 column changes it; for
     * other columns it keeps the int default 0. The value is read when the adapter is created and
     * when the player intent is built.
     */
    private int videoSetType;
    private String resId;
    private int columnsId;
    /**
     * Bundle.getInt yields 0 when "data_from" is absent. The value is only forwarded to the player
     * as "data_from".
     */
    private int fromSource;

    /**
     * Holds the last flag reported through hasMore, which is forwarded to the player as
     * "data_has_more".
     */
    private boolean moreAvailable;

    /**
     * refreshList and requestByType reset this to 1. onLoadMore compares it with the presenter's
     * current page so that the vrbt list is queried once per new page.
     */
    private int pageIndex = 1;

    public static VideoListFragment newInstance(int columnsId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static VideoListFragment newInstanceWithPath(int columnsId, String evPath, String resId) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        bundle.putString("data_ev_path", evPath);
        bundle.putString("data_res_id", resId);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected boolean dataLoaded;

    /**
     * The column and resource id reach the presenter here only if it has already been injected;
     * otherwise they are just kept in fields.
     */
    @Override
    public void initParam(Bundle bundle) {
        columnsId = bundle.getInt("data_columns_id");
        fromSource = bundle.getInt("data_from");
        this.resId = bundle.getString("data_res_id");
        if (mPresenter != null) {
            mPresenter.setColumnsAndCreator(columnsId, resId);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_video, container, false);
        return rootView;
    }

    /**
     * initView must run before the request. It decides videoSetType and creates the adapter that
     * showVideos later fills.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataLoaded = true;
        initView();
        //请求数据
        checkLoginState();
    }

    /**
     * Being offline only reveals the offline panel; the first page is requested anyway. Any
     * throwable is printed and swallowed.
     */
    private void checkLoginState() {
        try {

            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
            refreshList(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * For the 我设置的来电秀 column, the initial set type comes from whichever radio button is already
     * checked. It falls back to 壁纸 when neither chat skin nor other setting is checked. The
     * listener is attached only afterwards, so this initial reading triggers no request.
     */
    private void initView() {
        if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
            mRgVideo.setVisibility(View.VISIBLE);
            if (R.id.rb_chat_skin == mRgVideo.getCheckedRadioButtonId()) {
                videoSetType = EnumVideoSetType.聊天皮肤.getValue();
            } else if (R.id.rb_other_setting == mRgVideo.getCheckedRadioButtonId()) {
                videoSetType = EnumVideoSetType.其他设置.getValue();
            } else {
                videoSetType = EnumVideoSetType.壁纸.getValue();
            }
            mRgVideo.getCheckedRadioButtonId();
            mRgVideo.setOnCheckedChangeListener(this);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The grid manager with span 2 is held as a LinearLayoutManager, which its assignment
        // requires it to extend.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvVideos.setLayoutManager(layoutManager);
        mRvVideos.setHasFixedSize(true);
        mRvVideos.setNestedScrollingEnabled(true);
        mLayoutRefresh.I(this);
        mLayoutRefresh.j(false);
        mLayoutRefresh.G(true);

        // mPresenter is dereferenced here, so injection must have happened before initView. The
        // adapter starts with the presenter's video list and the set type decided in initView.
        adapter = new VideoAdapter(getActivity(), columnsId, videoSetType, mPresenter.getVideoList());
        adapter.setVideoItemListener(null);
        mRvVideos.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    /**
     * btn_login reopens the permission dialog. Retry acts only while the network is up, so offline
     * taps change nothing. A tap on the offline panel itself is consumed without any action.
     */
    @OnClick({ R.id.btn_load_retry, R.id.layout_default, R.id.btn_login })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                requestStoragePermission();
                break;
            case R.id.btn_load_retry:
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    mLayoutDefault.setVisibility(View.GONE);
                    Logger.info("rowan", "dropDown" + "-------1");
                    refresh();
                }
                break;
            case R.id.layout_default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 998 with RESULT_OK refreshes the list. If notification permission is now
        // granted, it also shows a toast and starts the skin check service.
        if (requestCode == 998 && resultCode == Activity.RESULT_OK && mPresenter != null) {
            Logger.info("rowan", "dropDown" + "-------18");
            refresh();
            if (AccessibilityController.getInstance().hasNotificationPermission()) {
                ToastHelper.getInstance().showToastTextSafe("修复成功");
                if (getActivity() != null) {
                    MainService.startCheckSkinService(GlobalApp.getAppContext());
                }
            }
        } else if (columnsId == EnumTabType.我设置的来电秀.getValue() && resultCode == Activity.RESULT_OK
            && mPresenter != null) {
            AppExecutors.sleepQuietly(200);
            Logger.info("rowan", "dropDown" + "-------14");
            refresh();
        }
    }

    /**
     * Paged callback; page and records go straight to adapter.setNewData.
     */
    @Override
    public void onSuccess(List<Video> list, int page, int records) {
        showVideos(list, page, records);
    }

    /**
     * A null or empty list shows the empty panel, hides the login panel and the grid, and sets
     * column-specific text for two columns; other columns keep the current text. A non-empty list
     * hides all three status panels, shows the grid and replaces the adapter data. The refresh
     * layout is told to finish in both cases, and any throwable is printed and swallowed.
     */
    public void showVideos(List<Video> list, int page, int records) {
        try {
            if (columnsId == EnumTabType.我设置的来电秀.getValue() && mRgVideo != null) {
                mRgVideo.setVisibility(View.VISIBLE);
            }
            if (list == null || list.isEmpty()) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutLogin.setVisibility(View.GONE);
                mRvVideos.setVisibility(View.GONE);
                if (columnsId == EnumTabType.原创作者主页.getValue()) {
                    mTvEmpty.setText("Ta还没有发布作品哦");
                } else if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
                    mTvEmpty.setText("暂无设置");
                }
            } else {
                if (mLayoutEmpty != null) {
                    mLayoutEmpty.setVisibility(View.GONE);
                }
                if (mLayoutLogin != null) {
                    mLayoutLogin.setVisibility(View.GONE);
                }
                if (mLayoutDefault != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                }
                if (mRgVideo != null) {
                    mRvVideos.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.setNewData(list, page, records);
                }
            }
            if (mLayoutRefresh != null) {
                mLayoutRefresh.e();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * item点击事件
     */
    @Override
    public void onVideoClick(VideoAdapter adapter, View view, Video item) {
        Logger.info("rowan", "-> onItemClick -> video : " + item.toString());
        if (lastClickTime > 0 && SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        if (item.getId() == -111) {
            WallPaperRestoreActivity.launch(getContext(),false);
        } else if (item.getId() == -222) {
            WallPaperRestoreActivity.launch(getContext(),true);
        } else if (item.getId() == -333) {
            CallShowRestoreActivity.start2(getContext());
        } else if (item.getId() == -444) {
            EventTracker.logEvent("action_enter_auto_wallpaper_from_mine", "跳转自动换壁纸");
            Intent intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
            AppState.getInstance().setCurrentVideo(null);
            startActivityForResult(intent, 294);
        } else {
            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", item.getId());
            // The player receives the presenter's current page, the last hasMore flag and the
            // column and resource ids, so it can carry on from this list.
            intent.putExtra("data_page_index", mPresenter.getCurrPageIndex());
            intent.putExtra("data_has_more", moreAvailable);
            intent.putExtra("data_from", fromSource);
            intent.putExtra("data_res_id", resId);
            // The module log type is 设置历史 only for the 我的设置历史 column; every other column reports
            // 我的作品.
            if(columnsId ==EnumTabType.我的设置历史.getValue()){
                intent.putExtra("data_module_log", EnumMouldLogType.设置历史.getValue());
            }else {
                intent.putExtra("data_module_log", EnumMouldLogType.我的作品.getValue());
            }

            intent.putExtra("data_columns_id", mPresenter.getColumnsId());


            // For negative column ids, "data_module" starts as the column id and is then
            // overwritten by the type that videoSetType maps to. For example, set type 视频彩铃 sends
            // EnumTabType.视频彩铃, while an unmatched set type leaves the raw column id. Both 其他设置
            // and 聊天皮肤 map to EnumTabType.其他设置.
            if (columnsId < 0) {
                intent.putExtra("data_module", columnsId);
                if (videoSetType == EnumVideoSetType.来电秀.getValue()) {
                    intent.putExtra("data_module", EnumTabType.我设置的来电秀.getValue());
                } else if (videoSetType == EnumVideoSetType.锁屏.getValue()) {
                    intent.putExtra("data_module", EnumTabType.锁屏.getValue());
                } else if (videoSetType == EnumVideoSetType.壁纸.getValue()) {
                    intent.putExtra("data_is_gravity", item.isGravity());
                    intent.putExtra("data_module", EnumTabType.壁纸.getValue());
                } else if (videoSetType == EnumVideoSetType.视频彩铃.getValue()) {
                    intent.putExtra("data_module", EnumTabType.视频彩铃.getValue());
                } else if (videoSetType == EnumVideoSetType.其他设置.getValue() || videoSetType == EnumVideoSetType.聊天皮肤.getValue()) {
                    intent.putExtra("data_module", EnumTabType.其他设置.getValue());
                }
                if (columnsId == EnumTabType.我设置的来电秀.getValue()){
                    intent.putExtra("data_hide_set_button", true);
                }
            } else {
                // For non-negative column ids, a "data_module" argument is forwarded only when it
                // is greater than 0.
                if (getArguments() != null && getArguments().getInt("data_module") > 0) {
                    intent.putExtra("data_module", getArguments().getInt("data_module"));
                }
            }
            // These checks run last, so for the 创作 column, 发布详情 replaces any "data_module" set
            // above. LogReporter's ev path is updated only for 创作 and 收藏; every other column just
            // sends "ev.columns.detail" and stores the presenter's list in WeakObjectCache under
            // "data_video_list".
            if(columnsId ==EnumTabType.创作.getValue()){
                intent.putExtra("data_module", EnumTabType.发布详情.getValue());
                LogReporter.getInstance().setEvPath("ev.production.detail");
                intent.putExtra("data_ev_path", "ev.production.detail");
            }else if(columnsId ==EnumTabType.收藏.getValue()){
                LogReporter.getInstance().setEvPath("ev.collection.detail");
                intent.putExtra("data_ev_path", "ev.collection.detail");
                intent.putExtra("data_is_gravity", item.isGravity());

            }else {
                intent.putExtra("data_ev_path", "ev.columns.detail");
                //暂存作品列表
                WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());
            }
            startActivityForResult(intent, 2);
        }
    }


    /**
     * Builds the Dagger component with a VideoListModule wrapping this fragment and injects the
     * fragment, which is where mPresenter gets its value. The null checks on mPresenter elsewhere
     * cover calls made before this point.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerVideoListComponent
                .builder()
                .initialize(appComponent)
                .videoListModule(new VideoListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Stores the flag for the player intent and calls different refresh-layout methods depending
     * on whether more pages exist. Exceptions are printed and swallowed.
     */
    @Override
    public void hasMore(boolean hasMore) {
        try {
            this.moreAvailable = hasMore;
            if (mLayoutRefresh != null) {
                if (!hasMore) {
                    mLayoutRefresh.h();
                } else {
                    mLayoutRefresh.e();
                    mLayoutRefresh.H(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unpaged callback; it passes 0 for both page and records.
     */
    @Override
    public void onSuccess(List<Video> list) {
        showVideos(list, 0, 0);
    }

    /**
     * 监听 RadioGroup组件改变事件
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_wallpaper:
                videoSetType = EnumVideoSetType.壁纸.getValue();
                break;
            case R.id.rb_chat_skin:
                videoSetType = EnumVideoSetType.聊天皮肤.getValue();
                break;
            case R.id.rb_other_setting:
                videoSetType = EnumVideoSetType.其他设置.getValue();
                break;
        }
        if (mPresenter != null) {
            Logger.info("rowan", "dropDown" + "-------10");
            if(adapter !=null){
                adapter.setSetType(videoSetType);
            }
            requestByType(videoSetType);
        }
    }


    /**
     * Resets pageIndex to 1 and hands the new set type to the presenter. What gets reloaded after
     * that is up to the presenter.
     */
    private void requestByType(int videoSetType) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.G(true);
        }
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.setVideoSetType(videoSetType);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Only the 我设置的来电秀 column reacts to RefreshEvent. It reloads without hiding the status panels,
     * unlike refresh().
     */
    @Subscriber
    public void onEventMainThread(final RefreshEvent event) {
        if (event != null) {
            if (columnsId == EnumTabType.我设置的来电秀.getValue() && mPresenter != null) {
                Logger.info("rowan", "dropDown" + "-------17");
                refreshList(true);
            }
        }
    }

    /**
     * 请求权限
     */
    private void requestStoragePermission() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new ManifestPermissionStorageDialog(263, this, this,
            this).show();
    }

    @Override
    public void onPermissionsGranted() {
        Logger.info("rowan", "dropDown" + "-------12");
        refresh();
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {

    }

    /**
     * When basic permission is still missing after the dialog closes, the login panel is turned
     * into a storage-permission prompt. Its button goes back to onViewClicked and reopens the
     * dialog, so the user can loop until permission is granted; otherwise the list is refreshed.
     */
    @Override
    public void onDismiss() {
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            mLayoutLogin.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
            mLayoutDefault.setVisibility(View.GONE);
            mRvVideos.setVisibility(View.GONE);
            mTvLogin.setText("请开启存储权限");
            mBtnLogin.setText("开启");
        } else {
            Logger.info("rowan", "dropDown" + "-------11");
            refresh();
        }
    }

    /**
     * Only ends the refresh animation; the panels stay as they were.
     */
    @Override
    public void onError(Throwable t) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.e();
        }
    }

    /**
     * Offline, it shows the offline panel and ends loading. Online, only two cases load more: the
     * creator page, and the 我设置的来电秀 column while set to 视频彩铃. In the second case, the query runs
     * only when the presenter's page differs from pageIndex. For example, pageIndex is 1 after a
     * refresh and the presenter reports 2, so it queries and stores 2; a repeat pull while still
     * on 2 queries nothing.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.e();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                if (columnsId == EnumTabType.原创作者主页.getValue()) {
                    mPresenter.loadCreatorProductions();
                } else if (columnsId == EnumTabType.我设置的来电秀.getValue() && videoSetType == EnumVideoSetType.视频彩铃.getValue()) { //视频彩铃
                    int startIndex = mPresenter.getCurrPageIndex();
                    if (startIndex != pageIndex) {
                        mPresenter.queryCurrentSettingVrbtList();
                        pageIndex = startIndex;
                    }
                }
            }
        }
    }


    /**
     * Same offline handling as onLoadMore; online it hides the offline panel and does a full
     * refresh.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.e();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            Logger.info("rowan", "dropDown" + "-------2");
            refresh();
        }
    }

    /**
     * Resets pageIndex to 1 and has the presenter reload from the top; the status panels are left
     * as they are.
     */
    private void refreshList(boolean fromUser) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.G(true);
        }
        if (mPresenter != null) {
            pageIndex = 1;
            mPresenter.dropDown();
        }
    }

    /**
     * Hides the empty, login and offline panels before reloading, so stale status panels don't
     * cover incoming data.
     */
    private void refresh() {
        if (mLayoutEmpty != null) {
            mLayoutEmpty.setVisibility(View.GONE);
        }
        if (mLayoutLogin != null) {
            mLayoutLogin.setVisibility(View.GONE);
        }
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.GONE);
        }
        refreshList(true);
    }

    public interface Marker {
    }
}
