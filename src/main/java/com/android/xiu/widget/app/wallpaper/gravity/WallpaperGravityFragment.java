/*
 * Shows the gravity wallpaper list as a paged grid of videos. The list is driven by
 * WallpaperGravityPresenter, which owns the data and calls back through the WallpaperGravityView
 * methods. initData runs lazyLoad, which builds the RecyclerView and adapter and, when the network
 * is up, asks the presenter for page one with dropDown. Pull-to-refresh also calls dropDown, and
 * load-more calls requestVideoPage. Results come back in onVideosLoaded, hasMore, showMessage or
 * onError, and each of these settles the refresh layout. Tapping a video caches the presenter's
 * list and opens PlayerActivity with the column, page and paging state in the intent.
 */
package com.android.xiu.widget.app.wallpaper.gravity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.WallpaperGravityFragmentComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.android.xiu.widget.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.WallpaperGravityModule;

import debug.DebugLog;

import java.util.List;

import wallpaper.gravity.WallpaperGravityView;

import org.simple.eventbus.Subscriber;

import app.event.RefreshTabEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

/**
 * 功能：重力壁纸页
 **/

public class WallpaperGravityFragment extends BaseFragment<WallpaperGravityPresenter> implements WallpaperGravityView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.llAnimation)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llDefault)
    LinearLayout llDefault;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Read by onEventMainThread: a refresh event scrolls and refreshes this page only while this
     * is true.
     */
    protected boolean isSelected;// 当前Fragment是否选中
    protected boolean dataInitialized;// 标志视频数据是否初始化

    /**
     * Built in initRecyclerView; onVideosLoaded feeds it the presenter's current list together
     * with the range that changed.
     */
    private VideoListAdapter videoAdapter;
    protected boolean isFirstShow = true;
    /**
     * columnsId comes from the bundle in initParam and goes to the adapter, the presenter and
     * every PlayerActivity intent; parentColumnsId falls back to the 重力壁纸 tab value.
     */
    private int columnsId, parentColumnsId;// 当前栏目id、父栏目id
    /**
     * Last value reported by the presenter through hasMore(); it is passed to PlayerActivity as
     * data_has_more.
     */
    private boolean hasMore;

    /**
     * Puts the presenter's live video list into WeakObjectCache under "data_video_list" and only
     * then starts the activity, so the cache entry is written before the launch call.
     */
    private void saveVideosAndLaunch(Intent intent) {
        WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    /**
     * Builds the PlayerActivity intent for a tapped item; a null video is logged with an empty
     * name and otherwise ignored.
     */
    private void onVideoClicked(VideoListAdapter adapter, View view, Video video, int position) {
        Logger.info("robin", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));
        if (video != null) {
            LogReporter.getInstance().resetToColumnsDetail();
            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_columns_id", columnsId);
            intent.putExtra("data_pcolumns_id", parentColumnsId);
            intent.putExtra("data_is_gravity", video.isGravity());
            intent.putExtra("data_is_wallpaper_recommend", true);
            // Module and page index are added only when a presenter exists; data_page_index
            // carries pageIndex, which after a load that reported more data already points at the
            // next page to fetch.
            if (mPresenter != null) {
                intent.putExtra("data_module", parentColumnsId);
                intent.putExtra("data_page_index", mPresenter.getCurrentPage());
            }
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            intent.putExtra("data_has_more", hasMore);
            intent.putExtra("data_ev_path", "ev.columns.detail");
            // Caching the list and launching are handed together to
            // AppExecutors.executeInBackground rather than run on the calling thread.
            AppExecutors.executeInBackground(() -> saveVideosAndLaunch(intent));
        }
    }

    private void initRecyclerView() {
        // HackGridLayoutManager is created with 2 and held through its LinearLayoutManager type so
        // that setSmoothScrollbarEnabled can be called.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        refreshLayout.I(this);// 刷新监听
        refreshLayout.J(this);// 加载更多
        // The adapter starts with whatever list the presenter holds now; when page one reloads,
        // the presenter swaps in a new list, which reaches the adapter through setNewData in
        // onVideosLoaded.
        videoAdapter = new VideoListAdapter(getActivity(), columnsId, mPresenter.getVideoList());
        rvVideos.setAdapter(videoAdapter);
        // Zeroing every duration and turning off change animations makes the ranged updates from
        // setNewData show at once instead of animating; other animator types are left untouched.
        RecyclerView.ItemAnimator itemAnimator = rvVideos.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // 视频列表点击回调
        videoAdapter.setItemClickListener((adapterVideo, view, v, postion) -> onVideoClicked(adapterVideo, view, v, postion));
    }

    /**
     * Runs from initData and builds the list first. Offline, it shows the llDefault panel and
     * hides the loader; online, it hides the panel, starts the loader and requests page one
     * through dropDown.
     */
    private void lazyLoad() {
        Logger.info("robin", "WallpaperGravityFragment -> lazyLoad");
        initRecyclerView();
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // 通过网络请求来获取视频列表
                showLoading();
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_gravity, container, false);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Both ids are read from the bundle handed to initParam; a missing columnsId reads as 0,
        // and a missing parent id falls back to the 重力壁纸 tab value.
        columnsId = savedInstanceState.getInt("data_columns_id");
        parentColumnsId = savedInstanceState.getInt("data_pcolumns_id", EnumTabType.重力壁纸.getValue());
        // The presenter keeps its own copy of columnsId, which it uses in its paging log.
        if (mPresenter != null) mPresenter.setColumnsId(columnsId);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataInitialized = true;// 标记数据已经初始化
        lazyLoad();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a WallpaperGravityModule created on this
        // fragment, then injects into this fragment.
        WallpaperGravityFragmentComponent.builder().setAppComponent(appComponent).setRepositoryModule(new WallpaperGravityModule(this)).build().inject(this);
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped once the activity is gone or finishing, which leaves the animation view as it
        // is.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Reached when a response has a false flag or no data; after the toast, the refresh layout
        // gets the same two calls as in onVideosLoaded and the loader is hidden.
        ArmsUtils.makeText(message);
        refreshLayout.b();
        refreshLayout.e();
        hideLoading();
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onVideosLoaded(int pageIndex, List<Video> videos, int startPosition, int itemCount) {
        // startPosition and itemCount mark the appended range, ads included: a first page of 20
        // videos with five ads inserted gives 0 and 25, and the adapter receives the whole list
        // along with that range.
        if (videos != null && !videos.isEmpty()) {
            if (llEmpty != null) llEmpty.setVisibility(View.GONE);
            videoAdapter.setNewData(videos, startPosition, itemCount);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
        hideLoading();
    }

    @Override
    public void hasMore(boolean hasMore) {
        // Stored for the next PlayerActivity intent; when there is no more data, the layout also
        // gets h().
        this.hasMore = hasMore;
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            if (!hasMore) {
                refreshLayout.h();
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The parameter shadows the field, so finishRefresh and finishLoadMore here act on the
        // layout passed in by the callback; offline, the llDefault panel is shown and no request
        // is made.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            // dropDown ignores calls within 300 ms of the previous accepted one and restarts
            // paging at page one.
            if (mPresenter != null) mPresenter.dropDown();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            // Fetches the page that the presenter's pageIndex points at, which advances only after
            // a load that reported more data.
            if (mPresenter != null) mPresenter.requestVideoPage();
        }
    }

    /**
     * Runs for each posted RefreshTabEvent but acts only when isSelected is true and the refresh
     * layout is bound; it then calls g(0), j(true) and s() on the layout and scrolls the grid back
     * to the first item.
     */
    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> RefreshEvent");
        Logger.info("robin", TAG + " -> onEventMainThread -> RefreshEvent : " + event.toString());
        if (isSelected) {
            if (refreshLayout != null) {
                refreshLayout.g(0);
                refreshLayout.j(true);
                refreshLayout.s();
                rvVideos.smoothScrollToPosition(0);
            }
        }
    }

    @OnClick({R.id.iv_refresh_button, R.id.llDefault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry from the offline panel: it does nothing unless the network is available and a
            // presenter exists.
            case R.id.iv_refresh_button:
                if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
                break;
            // A click on llDefault itself reaches this branch and takes no action.
            case R.id.llDefault:
                break;
        }
    }

    /**
     * Called by the presenter after its subscriber's own onError; it settles the refresh layout
     * and hides the loader, and leaves the current list as it is.
     */
    @Override
    public void onError(Throwable throwable) {
        Logger.info("robin", TAG + " -> onError");
        refreshLayout.b();
        refreshLayout.e();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
