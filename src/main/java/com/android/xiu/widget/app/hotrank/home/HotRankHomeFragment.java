/*
 * Shows a paged, vertical list of hot themes: loads the first page once the fragment is both set
 * up and visible, loads further pages on pull-up, and opens a theme's own list screen when an item
 * is tapped. Requests go from lazyLoad, onLoadMore or the retry click to the presenter's
 * loadHotThemes, and the results return through onHotThemesLoaded, hasMore or onError. The flags
 * initialized, isUserVisible and needLoad decide when the first load may run. initData and
 * setUserVisibleHint may arrive in either order, and both call lazyLoad.
 */
package com.android.xiu.widget.app.hotrank.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.hotrank.list.HotRankListActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.RankHomeAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hotrank.home.HotRankHomeView;

import app.di.HotRankHomeModule;

import app.injection.DaggerHotRankHomeComponent;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogReporter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.jess.arms.di.component.AppComponent;

public class HotRankHomeFragment extends BaseFragment<HotRankHomePresenter> implements HotRankHomeView, OnLoadMoreListener {
    @BindView(R.id.layout_content)
    LinearLayout mLayoutDefault;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.rv_videos)
    RecyclerView mRvVideos;
    private RankHomeAdapter adapter;
    /**
     * Empty list handed to the adapter at setup; loaded pages later reach the adapter as the
     * presenter's own accumulated list through setNewData.
     */
    private List<HotThemeInfo> themes = new ArrayList<>();
    /**
     * Set only by initData, after which lazyLoad can touch the bound views.
     */
    protected boolean initialized;
    /**
     * Mirrors the last visibility hint read back in setUserVisibleHint.
     */
    protected boolean isUserVisible;
    /**
     * Starts true and is cleared on the first lazyLoad that passes its checks, so that method's
     * body runs at most once per fragment instance.
     */
    protected boolean needLoad = true;
    @BindView(R.id.lottie_animation_view)
    LottieAnimationView mLoadingLottie;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ui_rank_home_layout, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHotRankHomeComponent.builder()
                .initialize(appComponent)
                .hotRankHomeModule(new HotRankHomeModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initParam(Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData calls lazyLoad itself, so a visible hint that arrived earlier still starts
        // loading once the views are set up.
        initialized = true;
        initViews();
        lazyLoad();
    }

    private void initViews() {
        // Any exception here is printed and swallowed; adapter may then stay null, which
        // onHotThemesLoaded tolerates by skipping setNewData.
        try {
            mLayoutRefresh.J(this);
            mLayoutRefresh.j(false);
            mLayoutRefresh.G(true);


            LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
            linearlayoutmanager.setOrientation(RecyclerView.VERTICAL);
            linearlayoutmanager.setSmoothScrollbarEnabled(true);
            mRvVideos.setLayoutManager(linearlayoutmanager);
            // The adapter is built on the themes field, so it starts out empty.
            adapter = new RankHomeAdapter(getActivity(), themes);
            mRvVideos.setAdapter(adapter);
            // Taps are forwarded with the tapped item and its position, which feed the click
            // report and the launched screen.
            adapter.setOnThemeClickListener((info, position) -> onThemeClick(info, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the item, reports the click with its position and theme id, then opens
     * HotRankListActivity with the theme name, theme id and a source value of 1 as extras.
     */
    private void onThemeClick(HotThemeInfo hotThemeInfo, int position) {
        Logger.info("sam", " -> hotThemeInfo : " + hotThemeInfo.toString());
        reportThemeClick("ev.theme.click", position, hotThemeInfo.getId());
        Intent intent = new Intent(mContext, HotRankListActivity.class);
        intent.putExtra("data_title", hotThemeInfo.getName());
        intent.putExtra("data_theme_id", hotThemeInfo.getId());
        intent.putExtra("data_from", 1);
        startActivity(intent);
    }

    private void reportThemeClick(String path, int pos, int themeId) {
        // Builds and sends one log event: ACCESS kind by ordinal, the tapped position, the column
        // id from EnumTabType.热榜 and the theme id; resetToColumnsDetail runs only after send.
        new LogReporter.LogBuilder(LogReporter.getInstance()).self()
                .setPath(path)
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .position(pos)
                .pcolumnsId(EnumTabType.热榜.getValue())
                .themeId(themeId)
                .urlType("save_columns_log")
                .send();

        LogReporter.getInstance().resetToColumnsDetail();

    }

    /**
     * Loads only once, after the views are set up and the fragment has become visible.
     */
    private void lazyLoad() {
        Logger.info("sam", TAG + " -> lazyLoad");
        try {
            // For example, a visible hint arriving before initData returns here with needLoad
            // still true; the later initData call then passes all three checks.
            if (!initialized || !isUserVisible || !needLoad) {
                return;
            }
            // Cleared before the network check, so an offline first attempt is not retried on
            // later visibility; only pull-up or the retry click request again.
            needLoad = false;
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                hideLoading();
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                // With no presenter injected, no request is made, yet needLoad is already false.
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.loadHotThemes();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHotThemesLoaded(List<HotThemeInfo> returnedHotThemes, int startIndex, int newCount) {
        hideLoading();
        mLayoutDefault.setVisibility(View.GONE);
        Logger.info("sam", TAG + " -> onHotSearchSuccess");
        if (returnedHotThemes != null && returnedHotThemes.size() > 0) {
            if (adapter != null) {
                adapter.setNewData(returnedHotThemes, startIndex, newCount);
            }
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.e();
        }
    }

    @Override
    public void onError(Throwable e) {
        mLayoutRefresh.e();
    }

    /**
     * 执行上拉加载回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, shows the placeholder and logs the event without requesting; online, asks for
        // the page the presenter's page counter points at.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.e();
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadHotThemes();
            }
        }
    }

    @Override
    public void hasMore(boolean more) {
        if (mLayoutRefresh != null) {
            if (!more) {
                mLayoutRefresh.h();
            } else {
                mLayoutRefresh.e();
                mLayoutRefresh.H(false);
            }
        }
    }

    @OnClick({R.id.layout_network_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_network_default:
                // A tap while still offline does nothing and leaves the placeholder up; unlike
                // lazyLoad, this retry does not show the loading animation.
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    return;
                }
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadHotThemes();
                    EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class rather than using the argument; becoming hidden
        // only updates the flag and never triggers loading.
        isUserVisible = getUserVisibleHint();
        Logger.info("sam", TAG + " -> getUserVisibleHint: " + isUserVisible);
        if (this.isUserVisible) {
            lazyLoad();
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped when the activity is gone or finishing, leaving the animation's state untouched.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }
}
