/*
 * Shows a two-column grid of wallpaper videos that HomeCreatePresenter loads page by page, with
 * pull-to-refresh, load-more, a loading animation and a fallback layout when the network is down.
 * The first fetch waits until initData has run and the fragment has been marked visible, whichever
 * of the two happens last. The presenter calls back into showVideos, hasMore and showError, and
 * the has-more flag stored here decides whether load-more fetches another page. Tapping an item
 * opens PlayerActivity with paging details in the intent and places the presenter's list in
 * WeakObjectCache.
 */
package com.android.xiu.widget.app.wallpaper.create;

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

import app.analytics.EventTracker;
import app.di.HomeCreateModule;
import app.injection.HomeCreateFragmentComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.create.CreationActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.CreateListAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import createmvp.VideoListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.jess.arms.di.component.AppComponent;

public class HomeCreateFragment extends BaseFragment<HomeCreatePresenter> implements VideoListView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the last value the presenter reported through hasMore. onLoadMore requests another
     * page only while it is true, and the player receives it as well.
     */
    protected boolean hasMoreData;
    private CreateListAdapter mAdapter;

    /**
     * Cleared by the first lazyLoad call that gets past its guards, so the automatic first fetch
     * runs at most once; later loads come from refresh, load-more or retry.
     */
    protected boolean needLazyLoad = true;// 是否需要懒加载
    protected boolean initialized;// 是否初始化
    protected boolean userVisible;// 是否可见

    @BindView(R.id.self_lottie_view)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.refresh_creationlist_widget)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_recycler_view)
    RecyclerView mRvUserProduction;
    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    /**
     * The arguments bundle is empty, and initParam ignores it.
     */
    public static HomeCreateFragment newInstance() {
        Bundle args = new Bundle();
        HomeCreateFragment fragment = new HomeCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component, passing this fragment to HomeCreateModule, then injects
        // this fragment's members.
        HomeCreateFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setRepositoryModule(new HomeCreateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_creation_fr, container, false);
    }

    /**
     * Both ids come here. Retry does nothing when the device is offline or there is no presenter;
     * otherwise it hides the fallback layout and fetches the presenter's current page index, which
     * is still 1 after a failed first load.
     */
    @OnClick({R.id.btn_retry, R.id.rl_create})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_retry) {
            if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.queryUserProductionList();
            }
        } else if (id == R.id.rl_create) {
            launchActivity(new Intent(getActivity(), CreationActivity.class));
        }
    }

    /**
     * Puts the video id, module values, the presenter's next page index and the has-more flag in
     * the intent so the player can go on paging; the list itself, ads included, goes through
     * WeakObjectCache instead of the intent.
     */
    private void openPlayer(CreateListAdapter adapter, View itemView, Video video, int pos) {
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("data_video_id", video.getId());
        intent.putExtra("data_pcolumns_id", EnumTabType.首页创作.getValue());
        intent.putExtra("data_is_gravity", video.isGravity());
        if (mPresenter != null) {
            intent.putExtra("data_module", EnumTabType.首页创作.getValue());
            intent.putExtra("data_page_index", mPresenter.getPageIndex());
        }
        intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
        intent.putExtra("data_has_more", hasMoreData);
        intent.putExtra("data_ev_path", "ev.columns.detail");

        WeakObjectCache.getInstance().put("data_video_list", mPresenter.getVideoList());

        startActivity(intent);
    }

    private void initRecyclerView() {
        // A failure while wiring the list is only printed, which can leave mAdapter null, so
        // showVideos checks it.
        try {
            mRefreshLayout.I(this);
            mRefreshLayout.J(this);

            // The grid has two columns and scrolls vertically; a fixed size lets the RecyclerView
            // skip re-measuring itself when its items change.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvUserProduction.setHasFixedSize(true);
            mRvUserProduction.setLayoutManager(layoutManager);
            // The adapter starts with no data, and showVideos fills it.
            mAdapter = new CreateListAdapter(getActivity(), null);
            mRvUserProduction.setAdapter(mAdapter);
            mAdapter.setListener((adapter, view, video, position) -> {
                openPlayer(adapter, view, video, position);
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks the fragment initialized only after the grid is wired, then tries the deferred first
     * load; if the fragment is not visible yet, setUserVisibleHint triggers the load later.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initialized = true;
        lazyLoad();
    }

    private void lazyLoad() {
        try {
            if (!initialized || !userVisible || !needLazyLoad) {
                return;
            }

            // Cleared before the network check, so an offline first attempt is not repeated on its
            // own; the retry button or a pull gesture has to load instead.
            needLazyLoad = false;

            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                // When offline, shows the fallback layout with its retry button and logs an event.
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "\u663e\u793a\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.queryUserProductionList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVideos(List<Video> videoList, int fireIndex, int insertCount) {
        Logger.info("jordan", TAG + " -> onProductionSuccess : " + fireIndex);
        if (mRvUserProduction != null) {
            mRvUserProduction.setVisibility(View.VISIBLE);
            if (videoList.size() > 0) {
                if (mAdapter != null) {
                    mAdapter.setNewData(videoList, fireIndex, insertCount);
                }
            }
        }
        hideLoading();
    }

    @Override
    public void showError() {
        hideLoading();
        if (mRvUserProduction != null) {
            mRvUserProduction.setVisibility(View.GONE);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.b();
            mRefreshLayout.e();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.info("jordan", TAG + " -> hasMore : " + hasMore);
        if (mRefreshLayout != null) {
            mRefreshLayout.b();
            mRefreshLayout.e();
            hasMoreData = hasMore;
            if (!hasMore) {
                mRefreshLayout.h();
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                if (hasMoreData) {
                    mPresenter.queryUserProductionList();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.info("jordan", TAG + " -> onRefresh");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
        }
    }

    public void launchActivity(Intent intent) {
        com.jess.arms.mvp.c_2.c(this, intent);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.info("jordan", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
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
        // Leaves the animation alone while the host activity is finishing or detached.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void initParam(Bundle args) {

    }
}
