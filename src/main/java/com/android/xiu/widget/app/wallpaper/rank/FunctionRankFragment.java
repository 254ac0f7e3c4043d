/*
 * Shows a vertical list of function-rank entries, loading it once through the injected presenter
 * after the fragment is set up and visible, and again on pull-to-refresh or the reload button. The
 * presenter answers through onSuccess or onError; both hide the Lottie loading animation and end
 * the refresh layout's state. onError, and a missing network, show the default layout that holds
 * the reload button. Tapping an entry logs a tab_click action and opens WallpaperFunnyListActivity
 * with the entry's name, its id and the 功能榜单 list type. The bound views must be set before
 * initData runs, because initRecyclerView uses them.
 */
package com.android.xiu.widget.app.wallpaper.rank;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.FunctionRankInfo;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.FunctionRankAdapter;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.di.FunctionRankModule;
import app.welsara.FunctionRankContractView;
import app.injection.DaggerFunctionRankComponent;
import app.logging.LogReporter;
import app.analytics.EventTracker;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import app.util2.Logger;
import app.util2.NetworkMonitor;

public class FunctionRankFragment extends BaseFragment<FunctionRankPresenter> implements OnRefreshListener, FunctionRankContractView {
    @BindView(R.id.layoutDefault)
    LinearLayout mLayoutDefault;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rvUserProduction)
    RecyclerView mRvUserProduction;

    private FunctionRankAdapter adapter;

    /**
     * These are the three gates for lazyLoad. needsLoad drops to false on the first pass, so the
     * automatic load runs at most once. userVisible mirrors the visibility hint. dataInitialized
     * turns true only after initData has set up the list.
     */
    protected boolean needsLoad = true;
    protected boolean userVisible;
    protected boolean dataInitialized;

    /**
     * Reached from the adapter's item click listener. The three extras use the keys that
     * WallpaperFunnyListActivity.initParms reads, so renaming a key on one side breaks the other.
     */
    private void handleRankClick(FunctionRankInfo rankInfo, int position) {
        Logger.info("dev", TAG + " -> onClick : " + rankInfo.toString());
        trackRankEnter(rankInfo.getId());
        Intent intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", rankInfo.getName());
        intent.putExtra("data_type", EnumListType.功能榜单.getCode());
        intent.putExtra("data_columns_id", rankInfo.getId());
        startActivity(intent);
    }

    /**
     * Records one tab_click user action carrying the rank id, sent through the shared LogReporter
     * instance.
     */
    private void trackRankEnter(int id) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "live_rank_enter")
                .buildProperties("rank_id", id));

    }

    /**
     * Wires this fragment as the refresh listener and gives the list a vertical layout manager and
     * its adapter. A throwable here is only printed, and the fragment carries on.
     */
    private void initRecyclerView() {
        try {
            this.mRefreshLayout.setOnRefreshListener(this);
            this.mRefreshLayout.G(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            mRvUserProduction.setHasFixedSize(true);
            mRvUserProduction.setLayoutManager(linearLayoutManager);
            // The adapter starts with null data; rows appear only once onSuccess hands it a
            // non-empty list.
            adapter = new FunctionRankAdapter(getActivity(), null);
            mRvUserProduction.setAdapter(adapter);
            adapter.setItemClickListener((view, position) -> {
                handleRankClick(view, position);
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs only when all three gates are open, so it can be reached from both initData and
     * setUserVisibleHint, and whichever of them comes second triggers the load. For example, a
     * visible hint that arrives before initData returns early here, and the load then starts from
     * initData.
     */
    private void lazyLoad() {
        try {
            if (!dataInitialized || !userVisible || !needsLoad) return;
            Logger.info("dev", TAG + " -> lazyLoad : ");
            // Cleared before the network check, so an offline first pass is not retried from here.
            // Later loads come from pull-to-refresh or the reload button.
            needsLoad = false;
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                // mPresenter is filled in setupFragmentComponent; without it no request starts and
                // no animation is shown.
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.loadRankList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skipped when the host activity is null or finishing, and then the animation keeps its
     * current state.
     */
    public void hideLoading() {
        if (mLoadingLottie != null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                mLoadingLottie.cancelAnimation();
                mLoadingLottie.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        dataInitialized = true;
        lazyLoad();
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_rank_function, container, false);
    }

    /**
     * The presenter calls this for a failed request, and also with a null throwable when the flag
     * is false or the list is empty. th is not read here.
     */
    @Override
    public void onError(Throwable th) {
        hideLoading();
        mLayoutDefault.setVisibility(View.VISIBLE);
        if (mRefreshLayout != null) {
            mRefreshLayout.b();
            mRefreshLayout.e();
        }
    }

    /**
     * Offline, the refresh ends at once and the default layout is shown. Online, the result
     * arrives later through onSuccess or onError, which end the refresh. No loading animation is
     * shown on this path.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else if (mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.loadRankList();
        }
    }

    @Override
    public void onSuccess(List<FunctionRankInfo> data) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.info("dev", TAG + " -> onSuccess");
        // The presenter only calls this with a non-empty list. The check still keeps an empty list
        // from replacing rows that are already shown.
        if (data.size() > 0) {
            adapter.setNewData(data);
        }
        if (mRefreshLayout != null){
            mRefreshLayout.b();
            mRefreshLayout.e();
        }
        hideLoading();
    }

    /**
     * Only the reload button inside the default layout is wired to this. With no network or no
     * presenter, the click does nothing and the default layout stays.
     */
    @OnClick(R.id.reload)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.reload && NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.loadRankList();
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    /**
     * This visibility callback may arrive before initData. In that case lazyLoad waits until
     * dataInitialized is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class instead of trusting isVisibleToUser.
        userVisible = getUserVisibleHint();
        Logger.info("dev", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }


    /**
     * Builds the Dagger component with this fragment as the view for FunctionRankModule, which
     * fills mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFunctionRankComponent.builder()
                .setAppComponent(appComponent)
                .setFunctionRankModule(new FunctionRankModule(this))
                .build()
                .inject(this);
    }


    public void showLoading() {
        if (null != mLoadingLottie) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }

    }


}
