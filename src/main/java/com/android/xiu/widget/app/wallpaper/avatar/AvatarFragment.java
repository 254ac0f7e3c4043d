/*
 * Shows avatar or festival videos in a three-column grid. Pages are fetched through
 * AvatarPresenter and drawn by AvatarAdapter over the presenter's video list. The presenter
 * reports back through onVideosLoaded, hasMore and onError. Those callbacks update the adapter,
 * clear the loading flag and stop the refresh indicators. Pull to refresh, load more, scroll
 * preloading, a retry button and two event-bus events all start requests, each checking the
 * network first. Offline, a default layout is shown instead. Tapping a video opens PlayerActivity;
 * the current list is passed through WeakObjectCache.
 */
package com.android.xiu.widget.app.wallpaper.avatar;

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

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.AvatarAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.analytics.EventTracker;
import app.di.AvatarModule;
import app.injection.DaggerAvatarComponent;
import app.logging.LogReporter;

import debug.DebugLog;

import com.jess.arms.utils.ArmsUtils;

import wallpaper.WallpaperView;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.KeyedValue;
import app.event.RefreshTabEvent;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.jess.arms.di.component.AppComponent;

public class AvatarFragment extends BaseFragment<AvatarPresenter> implements WallpaperView, OnRefreshListener, OnLoadMoreListener, AvatarAdapter.OnVideoClickListener {

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.rv_wallpapers)
    RecyclerView mRvWallpapers;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Simple class name, used as a prefix for log lines.
     */
    protected final String tag = this.getClass().getSimpleName();

    private AvatarAdapter adapter;
    /**
     * Last value from hasMore(). While false, loadMoreData sends nothing.
     */
    private boolean hasMoreData;
    /**
     * Time of the last accepted video click, used for the 500 ms click filter.
     */
    private long lastClickTime;
    /**
     * Stops the scroll listener from starting another preload while one is pending. The success,
     * error, refresh and retry paths set it back to false.
     */
    private boolean loading;
    /**
     * Data type: 2 selects festival pages and the festival tab type; any other value loads avatar
     * pages.
     */
    private int dataType = 1;
    private int columnsId;
    /**
     * Column type sent to PlayerActivity as data_pcolumns_id and data_module; initParam switches
     * it to the festival value when dataType is 2.
     */
    private int tabType = EnumTabType.头像.getValue();

    /**
     * Stores both values in the arguments under the keys that initParam reads back.
     */
    public static AvatarFragment newInstance(int dataType, int columnsId) {
        AvatarFragment fragment = new AvatarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_type", dataType);
        bundle.putInt("data_columns_id", columnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up the three-column grid, the adapter over mPresenter.getVideos() and the scroll
     * preloader. Any exception is printed and ignored, which can leave the adapter null;
     * onVideosLoaded checks for that.
     */
    private void initRecyclerView() {
        try {
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvWallpapers.setHasFixedSize(true);
            mRvWallpapers.setLayoutManager(layoutManager);
            mRvWallpapers.setItemViewCacheSize(10);
            adapter = new AvatarAdapter(getActivity(), mPresenter.getVideos());
            mRvWallpapers.setAdapter(adapter);
            adapter.setClickListener(this);
            mRefreshLayout.I(this);
            mRefreshLayout.J(this);
            mRvWallpapers.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Preload the next page when scrolling down within five items of the end
                        int endPosition = layoutManager.findLastVisibleItemPosition();
                        // Example: 30 items with the last visible position at 25 meets 25 >= 30 -
                        // 5. With a downward scroll and no pending load, the next page is
                        // requested, then loading flips to true so later scroll events don't
                        // repeat the request.
                        if (endPosition >= layoutManager.getItemCount() - 5 && dy > 0 && !loading) {
                            loadMoreData();
                            loading = !loading;
                        }
                    } catch (Throwable ex) {
                        Logger.info("mira", tag + " -> onScrolled : ex -> " + ex.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from initData. Offline, it only shows the default layout. Online, it shows the loader,
     * clears the loading flag and reloads the first page through dropDown.
     */
    private void lazyLoad() {
        initRecyclerView();

        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            showLoading();
            if (mPresenter != null) {
                loading = false;
                mPresenter.dropDown();
            }
        }
    }

    /**
     * Sends no request while hasMoreData is false or the presenter is missing. Festival and avatar
     * pages use separate presenter methods.
     */
    private void loadMoreData() {
        Logger.info("mira", tag + " -> loadMoreData");
        if (mPresenter != null) {
            if (hasMoreData) {
                if (dataType == 2) {
                    mPresenter.loadFestivalPage();
                } else {
                    mPresenter.loadAvatarPage();
                }
            }
        }
    }

    /**
     * Runs only while both views are bound, and scrolls the grid back to the top after the refresh
     * layout calls.
     */
    private void refresh() {
        if (mRefreshLayout != null && mRvWallpapers != null) {
            mRefreshLayout.g(0);
            mRefreshLayout.j(true);
            mRefreshLayout.s();
            mRvWallpapers.smoothScrollToPosition(0);
        }
    }

    /**
     * Tells the adapter which range changed, so only those items are redrawn. It then clears the
     * loading flag and hides the loader.
     */
    @Override
    public void onVideosLoaded(int page, List<Video> datas, int positionStart, int itemCount) {
        Logger.info("mira", tag + " -> onSuccess : startPosition : " + positionStart + " itemCount : " + itemCount);
        if (adapter != null) {
            adapter.setNewData(datas, positionStart, itemCount);
        }
        loading = false;
        hideLoading();
    }

    /**
     * Stores the flag that loadMoreData checks, after the refresh layout calls. The extra call for
     * false is made only when the server reports no more pages.
     */
    @Override
    public void hasMore(boolean hasMore) {
        Logger.info("mira", tag + " -> hasMore : " + hasMore);
        mRefreshLayout.b();
        mRefreshLayout.e();
        hasMoreData = hasMore;
        if (!hasMore) {
            mRefreshLayout.h();
        }
    }

    /**
     * Skips hiding when the views are unbound or the activity is gone or finishing.
     */
    public void hideLoading() {
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        lazyLoad();
    }

    /**
     * Reads the arguments from newInstance. A missing dataType falls back to 1, and a missing
     * columnsId to 0. Both are passed to the presenter, if one is present, before any page is
     * requested by the lazyLoad path.
     */
    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            dataType = bundle.getInt("data_type", 1);
            columnsId = bundle.getInt("data_columns_id");
        }

        if (mPresenter != null) {
            mPresenter.setQueryParams(dataType, columnsId);
        }

        if (dataType == 2) {
            tabType = EnumTabType.节日专栏.getValue();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_avatar, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Clears the loading flag so scroll preloading can try again, and hides the loader. The
     * default layout is left unchanged.
     */
    @Override
    public void onError(Throwable ex) {
        Logger.info("mira", tag + " -> onError : " + ex.getMessage());
        mRefreshLayout.b();
        mRefreshLayout.e();
        loading = false;
        hideLoading();
    }

    /**
     * Ignores every KeyedValue except action_network_error. On that key it hides the default
     * layout and reloads the first page; failures are only logged.
     */
    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        if (!event.matchesKey("action_network_error")) {
            return;
        }
        try {
            mLayoutDefault.setVisibility(View.GONE);
            loading = false;
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception ex) {
            Logger.warnWithError("mira", AvatarFragment.class.getSimpleName() + " -> onEventMainThread", ex);
        }
    }

    /**
     * Offline, it shows the default layout and ends the load-more state without requesting.
     * Online, it defers to loadMoreData, which still respects hasMoreData.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.info("mira", tag + " -> onLoadMore");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
        } else if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            loadMoreData();
        }
    }

    /**
     * Logs the pull-down, then reloads from the first page if online. Offline, it shows the
     * default layout and stops the refresh indicators.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.info("mira", tag + " -> onRefresh");
        EventTracker.logEvent("action_drop_down", "下拉刷新");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
        } else if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            loading = false;
            mPresenter.dropDown();
        }
    }

    /**
     * Only tv_refresh acts, and only when the network is available and a presenter exists. A click
     * on layout_default falls to the default branch and does nothing.
     */
    @OnClick({R.id.tv_refresh, R.id.layout_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        loading = false;
                        mPresenter.dropDown();
                        EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dagger builds the component from the app component and an AvatarModule holding this
     * fragment, then injects mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAvatarComponent
                .builder()
                .appComponent(appComponent)
                .setModule(new AvatarModule(this))
                .build().inject(this);
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * Shows the text as a toast, ends both refresh states and hides the loader.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
        mRefreshLayout.b();
        mRefreshLayout.e();
        hideLoading();
    }

    /**
     * A non-null RefreshTabEvent triggers refresh().
     */
    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.print(tag + " -> onEventMainThread -> RefreshEvent");
        Logger.info("mira", tag + " -> onEventMainThread -> RefreshEvent");
        if (event != null) {
            refresh();
        }
    }

    /**
     * Clicks closer than 500 ms to the last accepted one are ignored. Example: accepted at 1000
     * ms, a tap at 1300 ms gives 300 < 500 and is dropped. Because the dropped tap leaves
     * lastClickTime at 1000, a tap at 1600 ms gives 600 and is accepted.
     */
    @Override
    public void onVideoClick(AvatarAdapter adapter, View view, Video video) {
        // Ignore clicks within 500 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }

        lastClickTime = System.currentTimeMillis();
        if (video != null) {
            try {
                Logger.info("mira", tag + " -> onItemClick : " + video.toString());
                LogReporter.getInstance().setEvPath("ev.avatar.detail");

                // The intent carries ids, the tab type, the current page index and hasMoreData, so
                // the player can continue paging where the grid left off.
                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                intent.putExtra("data_video_id", video.getId());
                intent.putExtra("data_columns_id", columnsId);
                intent.putExtra("data_pcolumns_id", tabType);
                intent.putExtra("data_is_gravity", video.isGravity());
                intent.putExtra("data_is_amuse", true);
                if (mPresenter != null) {
                    intent.putExtra("data_module", tabType);
                    intent.putExtra("data_page_index", mPresenter.getPageIndex());
                }
                intent.putExtra("data_module_log", EnumMouldLogType.头像.getValue());
                intent.putExtra("data_has_more", hasMoreData);
                intent.putExtra("data_ev_path", "ev.avatar.detail");

                // The video list goes through WeakObjectCache under data_video_list rather than in
                // the intent extras, just before launch. Any exception in this block is printed
                // and the launch skipped.
                WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideos());
                launchActivity(intent);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }
}
