/*
 * Displays themes in a two-column grid with pull-to-refresh and load-more, driven by an injected
 * ThemeMainPresenter. initData, onRefresh and onLoadMore each check the network first; offline
 * they show the default layout instead of querying. Refresh calls the presenter's dropDown to
 * restart at the first page, while load-more asks for the next page only after the presenter has
 * reported more through hasMore. Results arrive through onSuccess as a range to add to the
 * adapter, and onFailed and hasMore also make the refresh-layout calls. Tapping a theme logs a
 * click and opens ThemeDetailActivity.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.injection.ThemeMainComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.xiu.widget.model.entity.ThemeInfo;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.ThemeMainAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.di.ThemeMainModule;

import com.jess.arms.utils.ArmsUtils;

import app.logging.LogReporter;

import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;

public class ThemeMainFragment extends BaseFragment<ThemeMainPresenter> implements ThemeMainContract.View, OnLoadMoreListener, OnRefreshListener {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Stays false until the first hasMore callback, so a load-more before the first page answers
     * requests nothing.
     */
    protected boolean mHasMore;

    protected boolean mIsFirst = true;

    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;

    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    private int mFrom;

    private ThemeMainAdapter mAdapter;

    /**
     * Stores dataFrom in the arguments under "data_from"; initParam reads it back with a default
     * of 0.
     */
    public static ThemeMainFragment getInstance(int dataFrom) {
        ThemeMainFragment fragment = new ThemeMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", dataFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Building the component with a module for this view and injecting it fills the presenter
        // through ThemeMainFragment_MembersInjector.
        ThemeMainComponent.builder().appComponent(appComponent).module(new ThemeMainModule(this)).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_main, container, false);
    }

    @Override
    public void showLoading() {
        // Bound views are set to null when the view binding unbinds, so this checks before
        // touching the animation.
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    @Override
    public void hideLoading() {
        // Skips the animation when the host activity is gone or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.c(this, intent);
    }

    @Override
    public void killMyself() {
        com.jess.arms.mvp.c_2.b(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecycleView();
        // Source 1 reserves 50dp of bottom padding on the root view.
        if (mFrom == 1) {
            mRlRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getContext(), 50.0f));
        }
        // Offline, only the default layout is shown and no request is made; online, loading starts
        // for the first page.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            showLoading();
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    private void initRecycleView() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        ((GridLayoutManager) layoutManager).setSmoothScrollbarEnabled(true);

        mRvTheme.setHasFixedSize(true);
        mRvTheme.setNestedScrollingEnabled(false);
        mRvTheme.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive later through setNewData in onSuccess.
        mAdapter = new ThemeMainAdapter(getActivity(), null);
        mRvTheme.setAdapter(mAdapter);
        mAdapter.setListener((adapter, view, themeInfo, position) -> {
            Logger.info("neil", TAG + " -> themeInfo : " + themeInfo.toString());
            // log
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "theme")
                    .buildProperties("biz_id", themeInfo.getId())
                    .buildProperties("biz_type", 6));
            // jump to detail page
            Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
            // This putExtra overload compiles only because ThemeInfo is Parcelable or
            // Serializable; the tapped theme travels under the key "data".
            intent.putExtra("data", themeInfo);
            startActivity(intent);
        });
        mRefreshLayout.I(this);
        mRefreshLayout.J(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        try {
            // A failing read, such as a null bundle, is printed and leaves mFrom at 0.
            mFrom = bundle.getInt("data_from", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void onError(Throwable throwable) {
        com.jess.arms.mvp.c_2.d(this, throwable);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.info("neil", TAG + " -> onRefresh");
        // Offline, the default layout is shown and the same two refresh-layout calls used after a
        // finished load run before returning without a request.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            return;
        }
        if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            // dropDown resets the presenter to page 1, so the list is rebuilt from the start.
            mPresenter.dropDown();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.info("neil", TAG + " -> onLoadMore");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            return;
        }
        if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            loadMoreData();
        }
    }

    private void loadMoreData() {
        Logger.info("neil", TAG + " -> loadMoreData");
        // Requests the next page only when the presenter has reported more; otherwise it only
        // makes the same refresh-layout calls as onFailed.
        if (mPresenter != null && mHasMore) {
            mPresenter.doQueryThemeList();
        } else {
            mRefreshLayout.b();
            mRefreshLayout.e();
        }
    }

    @Override
    public void onSuccess(List<ThemeInfo> list, int indexBegin, int indexCount) {
        // A null or empty list leaves the adapter untouched, and the loading animation is hidden
        // either way. For example, a first page of 20 themes plus 5 ads arrives as indexBegin 0
        // and indexCount 25.
        if (list != null && list.size() > 0) {
            if (mAdapter != null) {
                mAdapter.setNewData(list, indexBegin, indexCount);
            }
        }
        hideLoading();
    }

    @Override
    public void onFailed() {
        mRefreshLayout.b();
        mRefreshLayout.e();
        hideLoading();
    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.info("neil", TAG + " -> hasMore : " + hasMore);
        if (mRefreshLayout != null) {
            mRefreshLayout.b();
            mRefreshLayout.e();
            // The flag is stored only while the refresh layout is still bound; otherwise mHasMore
            // keeps its last value.
            mHasMore = hasMore;
            // With no more data, the extra h call is made on top of the usual two.
            if (!hasMore) {
                mRefreshLayout.h();
            }
        }
    }
}
