/*
 * Shows one category's videos in a pull-to-refresh list and opens the player when a video is
 * tapped. The category id arrives in the arguments under "data_columns_id" and is handed to the
 * presenter. initData, pull-to-refresh and the retry button all start again from page one through
 * dropDown, while load-more asks for the presenter's next page. The presenter answers through
 * showVideos, hasMore, showMessage or onError, and each of these stops the loading animation.
 * Every fetch path checks NetworkMonitor first and shows the llDefault panel instead when the
 * device is offline.
 */
package com.android.xiu.widget.app.special.list;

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

import special.list.CategoryListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.CategoryListComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.VideoListNewAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.CategoryListModule;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.utils.ArmsUtils;

public class CategoryListFragment extends BaseFragment<CategoryListPresenter>
        implements CategoryListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.mLoadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llDefault)
    LinearLayout llDefault;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Last has_more flag reported by the presenter, passed on to the player so it knows whether
     * more pages exist.
     */
    private boolean hasMoreData;
    /**
     * Category id kept from the arguments so the player intent can carry it as
     * data_compilation_Id.
     */
    private int compilationId;

    private VideoListNewAdapter videoAdapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CategoryListComponent.builder()
                .appComponent(appComponent)
                .module(new CategoryListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initParam(Bundle data) {
        // Without arguments nothing is set, and the presenter keeps its default columnsId of zero.
        if (data != null) {
            int columnsId = data.getInt("data_columns_id");
            compilationId = columnsId;

            if (mPresenter != null) {
                mPresenter.setColumnsId(columnsId);
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_category_list, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The adapter and refresh listeners are set up before any load starts, because showVideos
        // writes into videoAdapter.
        initRecyclerView();
        // When the device is offline at start, the default panel is shown, the spinner is turned
        // off and no request is made.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                showLoading();
                mPresenter.dropDown();
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        refreshLayout.I(this);
        refreshLayout.J(this);

        videoAdapter = new VideoListNewAdapter(getActivity(), 6);
        rvVideos.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, unit, position) -> onVideoClicked(adapter, view, unit, position));
    }

    private void onVideoClicked(VideoListNewAdapter adapter, View view, Video unit, int position) {
        // A null item is ignored.
        if (unit != null) {
            final Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", unit.getId());
            intent.putExtra("data_compilation_Id", compilationId);
            intent.putExtra("data_is_gravity", unit.isGravity());
            if (mPresenter != null) {
                intent.putExtra("data_module", EnumTabType.合集.getValue());
                // After a page that reported has_more, getCurrentPage already names the next page;
                // for example, it returns 2 once a first page of 20 arrives with more pending.
                intent.putExtra("data_page_index", mPresenter.getCurrentPage());
            }
            intent.putExtra("data_module_log", EnumMouldLogType.合集.getValue());
            intent.putExtra("data_has_more", hasMoreData);

            // The intent is fully built on the calling thread, and only the caching and the launch
            // are handed to AppExecutors.executeInBackground.
            AppExecutors.executeInBackground(() -> cacheVideosAndLaunch(intent));
        }
    }

    // The player reads the loaded list from the shared cache
    private void cacheVideosAndLaunch(Intent intent) {
        // getVideoList hands back the presenter's list field itself, which a later refresh
        // replaces with a new list.
        List<Video> videos = mPresenter.getVideoList();
        WeakObjectCache.getInstance().put("data_video_list", videos);
        launchActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Reached when a reply is not flagged ok or carries no data; the list already shown stays
        // as it was.
        ArmsUtils.makeText(message);

        refreshLayout.b();
        refreshLayout.e();

        hideLoading();
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Does nothing once the view is unbound or the host activity is gone or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideos(int currPageIndex, List<Video> videoList, int startPosition, int itemCount) {
        // A non-empty result hides the empty panel and passes the appended range; for example,
        // start 20 and count 15 for a second page of 15 after a first page of 20.
        if (videoList != null && !videoList.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            videoAdapter.setNewData(videoList, startPosition, itemCount);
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
        hasMoreData = hasMore;
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            if (!hasMore) {
                refreshLayout.h();
            }
        }
    }

    @OnClick({R.id.retry, R.id.llDefault})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // Retry repeats the first-page load only when the network is up and a presenter exists; in
        // any other case the click does nothing.
        if (id == R.id.retry) {
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                if (mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors leave the current list and page state untouched; only the refresh layout and the
        // spinner are reset.
        Logger.info("neil", TAG + " -> onError");

        refreshLayout.b();
        refreshLayout.e();

        hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The parameter shadows the field; when offline, both refresh states are ended at once so
        // the layout does not stay busy.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                // Requests the presenter's current pageIndex, which moved forward after the last
                // page that reported has_more.
                mPresenter.loadVideos();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                // dropDown resets to page one, and the presenter replaces its list when that page
                // arrives.
                mPresenter.dropDown();
            }
        }
    }
}
