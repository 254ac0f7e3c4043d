/*
 * Shows a two-column grid of videos for one column id taken from the fragment's arguments, and
 * loads pages through the injected presenter. Loading starts only once `initData` has run and the
 * fragment is visible to the user. The presenter reports back through `onSuccess`, `onError`,
 * `hasMore` and `showMessage`. `currentPageIndex` is compared with the presenter's page index so
 * that the scroll listener and load-more each request a page only once. Pull-to-refresh, the retry
 * button and the network-error event all set `currentPageIndex` to 1 and call `dropDown`. Tapping
 * an item shares the presenter's list through `WeakObjectCache` and starts `PlayerActivity` with
 * page and column extras.
 */
package com.android.xiu.widget.app.wallpaper.ldx;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerVideoShowComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.VideoShowModule;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.video2.VideoView;

import app.event.KeyedValue;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.util.NetworkUtil;

import com.jess.arms.utils.ArmsUtils;

import app.analytics.EventTracker;

import app.logging.LogReporter;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.jess.arms.di.component.AppComponent;

/**
 * <p>视频Fragment</p>
 */
public class VideoShowFragment extends BaseFragment<VideoShowPresenter> implements VideoView, OnRefreshListener, OnLoadMoreListener {
    /**
     * These view fields are assigned by `VideoShowFragment_ViewBinding` and set back to null on
     * unbind, which is why most methods below null-check them.
     */
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.llDefault)
    LinearLayout llDefault;
    @BindView(R.id.mLoadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;


    private VideoListAdapter videoAdapter;

    /**
     * Only the values 1 and 2 choose a tab type for the player extras and the entry log; any other
     * value sends neither.
     */
    private int columnsId;


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * `getInt` gives 0 when "data_columns_id" is absent. The id is handed to the presenter here
     * because every request the presenter builds reads it.
     */
    @Override
    public void initParam(Bundle bundle) {
        columnsId = bundle.getInt("data_columns_id");
        Logger.info("mira", TAG + " -> initParam: , columnsId: " + columnsId);
        mPresenter.setColumnsId(columnsId);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xwidget_fragment_video, container, false);
    }

    /**
     * Sets only one of the two flags `lazyLoad` needs; nothing loads until `setUserVisibleHint`
     * has also reported the fragment visible.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("mira", TAG + " -> initData");
        hasInitData = true;
        lazyLoad();
    }

    private void initRecyclerView() {
        Logger.info("mira", TAG + " -> initRecyclerView");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        rvVideos.setLayoutManager(layoutManager);
        // Keeps up to 20 off-screen item views ready for reuse instead of rebinding them.
        rvVideos.setItemViewCacheSize(20);
        layoutManager.setRecycleChildrenOnDetach(true);

        videoAdapter = new VideoListAdapter(getActivity(), 15);
        rvVideos.setAdapter(videoAdapter);

        this.videoAdapter.setItemClickListener((adapter, view, item, position) -> {
            openVideoPlayer(adapter, view, item, position);
        });

        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.info("mira", TAG + " -> onScrolled -> dx: " + dx + ", dy: " + dy);
                try {
                    // near the end of the list while scrolling down: request the next page once per page index
                    if(layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5 && dy > 0 ){
                        // The check above passes within five items of the end. For example, with
                        // 40 items it passes once the last visible position reaches 35, and only
                        // while scrolling down.
                        if (isLoadingMore() == false && mPresenter != null) {
                            int pageIndex = mPresenter.getPageIndex();
                            // Equal indexes mean this page was already requested. The presenter
                            // advances its index only after a successful page that has more, so
                            // with no further pages no new request goes out.
                            if(pageIndex != getCurrentPageIndex()) {
                                Logger.info("mira", TAG + " -> doQueryRecommend -> pageIndex: " + pageIndex + ", currentPageIndex: " + getCurrentPageIndex());
                                mPresenter.queryRecommendVideos();
                                setCurrentPageIndex(pageIndex);
                            }
                        }
                        // The flag flips on every scroll event that passes the end-of-list check.
                        // Requests are therefore only considered on alternating qualifying events.
                        setLoadingMore(!isLoadingMore());
                    }
                } catch (Throwable e) {
                    // Exceptions are swallowed so that a failed request attempt does not break
                    // scrolling.
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean isLoadingMore() {
        return loadingMore;
    }

    private void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    private int getCurrentPageIndex() {
        return currentPageIndex;
    }

    private void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    /**
     * 打开视频播放器
     */
    private void openVideoPlayer(VideoListAdapter adapter, View view, Video item, int position) {
        Video data = item;
        // A null item does nothing.
        if (data != null) {
            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_columns_id", columnsId);
            // Column 1 sends the first tab type and column 2 the second, as both parent column and
            // module, and logs the entry with it.
            if (columnsId == 1) {
                intent.putExtra("data_pcolumns_id", EnumTabType.来电壁纸.getValue());
                intent.putExtra("data_module", EnumTabType.来电壁纸.getValue());
                logEnterVideo("ev.wp_columns.enter_video", data.getId(), EnumTabType.来电壁纸.getValue());
            } else if (columnsId == 2) {
                intent.putExtra("data_pcolumns_id", EnumTabType.聊天皮肤.getValue());
                intent.putExtra("data_module", EnumTabType.聊天皮肤.getValue());
                logEnterVideo("ev.wp_columns.enter_video", data.getId(), EnumTabType.聊天皮肤.getValue());
            }
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            intent.putExtra("data_video_id", data.getId());
            // Passes the presenter's next page index and the fragment's last has-more flag.
            intent.putExtra("data_page_index", mPresenter.getPageIndex());
            intent.putExtra("data_has_more", hasMoreData);
            intent.putExtra("data_ev_path", "ev.columns.detail");
            // The list goes through the shared cache under "data_video_list" rather than in the
            // intent; it is the list the presenter is still appending to.
            WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideos());
            launchActivity(intent);
        }
    }

    /**
     * Sends one access log with the path, video id, parent column and this fragment's column id.
     * It then calls `resetToColumnsDetail` on the reporter.
     */
    private void logEnterVideo(String eEnterVideo, int videoId, int value) {
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self()
                .setPath(eEnterVideo)
                .pushAndVideo(videoId)
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .pcolumnsId(value)
                .columnsId(columnsId)
                .urlType("save_columns_log")
                .send();
        LogReporter.getInstance().resetToColumnsDetail();
    }

    @Override
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            this.hasMoreData = hasMore;
            if (!hasMore) refreshLayout.h();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this fragment and injects its fields,
        // including `mPresenter`.
        DaggerVideoShowComponent.builder().appComponent(appComponent).module(new VideoShowModule(this)).build().inject(this);
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skips hiding when the activity is gone or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onError(Throwable t) {
        hideLoading();
        // The failed page index is not advanced, so load-more may request it again.
        currentPageIndex = 0;
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    @Override
    public void onSuccess(List<Video> videos, int previousCount, int newItemCount) {
        Logger.info("mira", TAG + " -> onSuccess");
        hideLoading();
        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }
        if (videoAdapter != null) {
            videoAdapter.setNewData(videos, previousCount, newItemCount);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        EventTracker.logEvent("action_drop_down", "下拉刷新");
        // When offline it shows the default page and calls `b()` and `e()`. When online it sets
        // the fragment's index to 1, matching the page `dropDown` requests, so scrolling does not
        // ask for page 1 a second time.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
            currentPageIndex = 1;
            mPresenter.dropDown();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            llDefault.setVisibility(View.GONE);
            // Like the scroll listener, this path requests once per page index.
            if (mPresenter != null && hasMoreData) {
                int pageIndex = mPresenter.getPageIndex();
                if (pageIndex != getCurrentPageIndex()) {
                    mPresenter.queryRecommendVideos();
                    setCurrentPageIndex(pageIndex);
                } else {
                    // The page was already requested, so only the layout calls are made.
                    refreshLayout.b();
                    refreshLayout.e();
                }
            }
        }
    }

    @OnClick({R.id.tvRefresh})
    public void onViewClicked() {
        // The retry button does nothing while offline.
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.GONE);
            currentPageIndex = 1;
            mPresenter.dropDown();
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    /**
     * `lazyLoad` needs both flags: `userVisible` from `setUserVisibleHint` and `hasInitData` from
     * `initData`.
     */
    private boolean userVisible;
    private boolean hasInitData;

    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        // Every other `KeyedValue` key is ignored. Failures, such as views already unbound, are
        // logged instead of thrown.
        if (!event.matchesKey("action_network_error")) return;
        try {
            llDefault.setVisibility(View.GONE);
            currentPageIndex = 1;
            mPresenter.dropDown();
        } catch (Exception e) {
            Logger.warnWithError("mira", VideoShowFragment.class.getSimpleName() + " -> onEventMainThread",e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.info("mira", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }

    private boolean loadingMore;
    /**
     * The page index this fragment last requested, compared against the presenter's
     * `getPageIndex`.
     */
    private int currentPageIndex = 1;
    /**
     * Guards one-time setup, so the listeners and the first load happen only on the first visible
     * pass.
     */
    protected boolean firstLoad = true;
    protected boolean hasMoreData;

    private void lazyLoad() {
        Logger.info("mira", TAG + " -> lazyLoad");
        // Both conditions must hold. After the first pass, later calls do nothing because
        // `firstLoad` is false.
        if (hasInitData && userVisible) {
            if (firstLoad) {
                firstLoad = false;
                initRecyclerView();
                refreshLayout.J(this);
                refreshLayout.I(this);
                //没有网络的时候,显示错误缺省页
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    llDefault.setVisibility(View.VISIBLE);
                } else {
                    if (llDefault != null) {
                        llDefault.setVisibility(View.GONE);
                    }
                    showLoading();
                    if (mPresenter != null) {
                        mPresenter.dropDown();
                    }
                }
            }
        }
    }
}
