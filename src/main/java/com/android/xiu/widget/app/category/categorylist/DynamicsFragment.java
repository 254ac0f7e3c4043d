/*
 * Shows one column's categories in a three-column grid, and loads them lazily only after both
 * initData has run and the tab has become visible. The presenter owns the category list, and its
 * results come back through showCategories, hasMore and onError. Pull-to-refresh, the retry button
 * and network-error events all restart the load through dropDown. Scrolling near the end and
 * load-more call loadSecondCategories, but only while hasMore is set. The loading flag stops
 * scroll events from asking for the next page again while a request is still open.
 */
package com.android.xiu.widget.app.category.categorylist;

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

import app.injection.DynamicsComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.category.list.CategoryListActivity;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.DynamicsCategoryAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.DynamicsCategoryModule;

import category2.CategoryView;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.KeyedValue;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import app.logging.LogReporter;

import app.analytics.EventTracker;

import com.jess.arms.di.component.AppComponent;

public class DynamicsFragment extends BaseFragment<DynamicsCategoryPresenter> implements CategoryView, OnRefreshListener, OnLoadMoreListener, DynamicsCategoryAdapter.OnDynamicsCategoryClickListener {

    /**
     * Used as the log prefix; getClass() gives each subclass its own name in the logs.
     */
    protected final String tag = getClass().getSimpleName();

    @BindView(R.id.mLoadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.mRvCategorys)
    RecyclerView mRvCategorys;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLayoutDefault)
    LinearLayout mLayoutDefault;

    /**
     * Read from the arguments in initParam, then passed to the presenter and into the
     * CategoryListActivity extras.
     */
    private int parentColumnsId;
    private int columnsId;
    private int secondColumnsId;
    /**
     * Set once a scroll starts a page load. It is cleared by showCategories, onError, refresh,
     * retry and the network-error event, so only one scroll-triggered load runs at a time.
     */
    private boolean loading;
    /**
     * Changed only through hasMore(boolean) and false by default, so loadMoreData does nothing
     * until the presenter reports hasMore(true).
     */
    private boolean hasMore;
    private DynamicsCategoryAdapter categoryAdapter;
    /**
     * The "= true" applies only to pendingLazyLoad; dataReady and userVisible start false.
     * Clearing pendingLazyLoad makes lazyLoad's body run at most once per instance.
     */
    protected boolean dataReady, userVisible, pendingLazyLoad = true;

    /**
     * The keys written here are the ones initParam reads back.
     */
    public static DynamicsFragment newInstance(int pcolumnsId, int columnsId, boolean isFirstTab) {
        DynamicsFragment fragment = new DynamicsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id", pcolumnsId);
        bundle.putInt("data_columns_id", columnsId);
        bundle.putBoolean("is_first_tab", isFirstTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        try {
            // Sets three categories per row.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);

            mRvCategorys.setHasFixedSize(true);
            mRvCategorys.setLayoutManager(layoutManager);
            mRvCategorys.setItemViewCacheSize(10);

            // The adapter is filled from the presenter's categories, so mPresenter must already be
            // injected when this runs; lazyLoad only calls this after initData.
            categoryAdapter = new DynamicsCategoryAdapter(getActivity(), mPresenter.getCategories());
            mRvCategorys.setAdapter(categoryAdapter);
            categoryAdapter.setListener(this);

            mRefreshLayout.I(this);
            mRefreshLayout.J(this);

            mRvCategorys.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    try {
                        // Loads the next page early. With 30 items and kept = 5, the load starts
                        // once the last visible position reaches 25 or more. The check dy > 0
                        // skips upward scrolls and callbacks with no movement.
                        int kept = 5;
                        int lastItem = layoutManager.findLastVisibleItemPosition();
                        // 加载下一页
                        if (lastItem >= layoutManager.getItemCount() - kept && dy > 0) {
                            if (!loading) {
                                loadMoreData();
                                // This runs only inside the !loading branch, so it always sets
                                // loading to true. Later scroll events then skip the load until a
                                // result or an error clears the flag.
                                loading = !loading;
                            }
                        }
                    } catch (Throwable e) {
                        Logger.info("dev", tag + " -> onScrolled : ex -> " + e.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Runs once, after initData and when the tab becomes visible
    private void lazyLoad() {
        // The order of initData and setUserVisibleHint can vary, so both call this method and it
        // waits until all three flags allow it.
        if (dataReady && userVisible && pendingLazyLoad) {
            // The flag is cleared before any work, so any later call returns at once even if the
            // first load fails.
            pendingLazyLoad = false;

            initRecyclerView();

            // When offline, the empty-state layout is shown. Because this lazy load will not run
            // again, recovery has to come from retry, refresh or the network-error event.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                showLoading();
                if (null != mPresenter) {
                    // Resets the scroll guard so that paging works again once the first page
                    // arrives.
                    loading = false;
                    mPresenter.dropDown();
                }
            }
        }
    }

    private void loadMoreData() {
        Logger.info("dev", tag + " -> loadMoreData");
        // Without the hasMore flag from the presenter, both scroll and load-more requests are
        // dropped here.
        if (null != mPresenter && hasMore) {
            mPresenter.loadSecondCategories(columnsId);
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        // The adapter is null when data arrives before lazyLoad has built the grid; the refresh
        // state is still reset in that case.
        if (null != categoryAdapter)
            categoryAdapter.setNewData(categories);
        loading = false;
        mRefreshLayout.b();
        mRefreshLayout.e();

        // Each delivery sets hasMore to false, so after this scroll paging and load-more stay idle
        // until hasMore(true) is called again.
        hasMore(false);

        hideLoading();
    }

    /**
     * Stores the paging flag, and when it is false also calls h() on the refresh layout after
     * resetting it.
     */
    public void hasMore(boolean hasMore) {
        Logger.info("dev", tag + " -> hasMore : " + hasMore);
        mRefreshLayout.b();
        mRefreshLayout.e();
        this.hasMore = hasMore;
        if (!hasMore) {
            mRefreshLayout.h();
        }
    }

    public void hideLoading() {
        // mLoadingLottie is null after the view binding is cleared. The activity check avoids
        // touching views while the host is finishing.
        if (null != mLoadingLottie && null != getActivity() && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.mBtnRetry, R.id.mLayoutDefault})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // Taps on mLayoutDefault reach this method too, but only the retry button id does
        // anything, and only while the network is available.
        if (id == R.id.mBtnRetry) {
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                if (null != mPresenter) {
                    mLayoutDefault.setVisibility(View.GONE);
                    loading = false;
                    mPresenter.dropDown();
                }
            }
        }
    }

    @Override
    public void onItemClick(Category category, int position) {
        // The category must not be null, since its name is read before anything else.
        Logger.info("dev", " -> category : " + category.getName());
        if (null != mPresenter) {
            // The action log is sent before the activity starts, and both happen only when a
            // presenter is injected.
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "category_live_columns")
                    .buildProperties("columns_id", columnsId)
                    .buildProperties("ccolumns_id", category.getId()));

            Intent intent = new Intent(mContext, CategoryListActivity.class);
            intent.putExtra("data_title", category.getName());
            intent.putExtra("data_pcolumns_id", parentColumnsId);
            intent.putExtra("data_columns_id", columnsId);
            // The tapped category's id is passed on as the second-level column id.
            intent.putExtra("data_second_columns_id", category.getId());
            startActivity(intent);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("dev", tag + "initData");
        // Sets the flag before calling lazyLoad, so a tab that is already visible loads now.
        dataReady = true;
        lazyLoad();
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        // These are read from the bundle passed in, using the same keys as newInstance; missing
        // ids read as 0. The presenter gets them only if it is already injected at this point.
        parentColumnsId = savedInstanceState.getInt("data_pcolumns_id");
        columnsId = savedInstanceState.getInt("data_columns_id", 0);
        secondColumnsId = savedInstanceState.getInt("data_second_columns_id", 0);
        if (null != mPresenter) {
            mPresenter.setQueryParams(parentColumnsId, columnsId, secondColumnsId);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamics, container, false);
    }

    @Override
    public void onError(Throwable t) {
        // A null throwable is only left out of the log; the reset and empty-state steps still run.
        if (null != t) {
            Logger.info("dev", tag + " -> onError : " + t.getMessage());
        }
        mRefreshLayout.b();
        mRefreshLayout.e();
        loading = false;
        // Shows the empty-state layout so the user can tap retry.
        mLayoutDefault.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        // Every KeyedValue event arrives here; only the network-error key causes a reload.
        if (!event.matchesKey("action_network_error")) {
            return;
        }
        try {
            mLayoutDefault.setVisibility(View.GONE);

            loading = false;
            if (null != mPresenter) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.warnWithError("dev", WallpaperFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.info("dev", tag + " -> onLoadMore");
        // When offline, the method shows the empty state, calls b() and e() on the layout it was
        // given, and returns without loading.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            return;
        }

        if (null != mPresenter) {
            mLayoutDefault.setVisibility(View.GONE);
            // loadMoreData still does nothing unless hasMore is set.
            loadMoreData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.info("dev", tag + " -> onRefresh");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            return;
        }

        if (null != mPresenter) {
            mLayoutDefault.setVisibility(View.GONE);
            // Clears the scroll guard before reloading from the first page.
            loading = false;
            mPresenter.dropDown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it, rather than using the argument.
        userVisible = getUserVisibleHint();

        Logger.info("dev", tag + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            // Only becoming visible calls lazyLoad; hiding the tab resets nothing.
            lazyLoad();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module wrapping this view. Injection fills
        // mPresenter, which the other methods check for null.
        DynamicsComponent
                .builder()
                .appComponent(appComponent)
                .module(new DynamicsCategoryModule(this))
                .build()
                .inject(this);
    }

    public void showLoading() {
        if (null != mLoadingLottie) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts the fragment into event-bus delivery for onEventMainThread.
        return true;
    }


    @OnClick(R.id.mBtnRetry)
    public void onViewClicked() {
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            if (null != mPresenter) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.loadSecondCategories(columnsId);

                EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
            }
        }
    }
}
