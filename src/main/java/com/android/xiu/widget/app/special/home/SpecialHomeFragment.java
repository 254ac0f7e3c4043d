/*
 * Fragment that shows a grid of compilations with pull-to-refresh and load-more, implementing
 * CompilationView so SpecialHomePresenter can push results back. initData sets up the list and,
 * when the network is up, asks the presenter for page one through dropDown. Refresh restarts from
 * page one, and load-more fetches the presenter's current page. The presenter answers through
 * onSuccess, hasMore and onPageError, which toggle the empty and default placeholders and update
 * the refresh layout. Tapping a compilation logs the tap and opens WallpaperFunnyListActivity for
 * it.
 */
package com.android.xiu.widget.app.special.home;

import special.home.CompilationView;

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

import app.injection.SpecialHomeFragmentComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.CompilationInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.FoundCollectionAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.SpecialHomeModule;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import app.logging.LogReporter;

import com.jess.arms.di.component.AppComponent;

public class SpecialHomeFragment extends BaseFragment<SpecialHomePresenter> implements CompilationView, OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Handed to WallpaperFunnyListActivity through WeakObjectCache on each compilation tap.
     */
    private List<Video> videos = new ArrayList<>();
    /**
     * Created in initRecyclerView with no data; onSuccess fills it.
     */
    private FoundCollectionAdapter adapter;

    @Override
    public void initParam(Bundle arguments) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_wallpaper, container, false);
    }

    /**
     * The video list goes through WeakObjectCache under data_video_list rather than the Intent.
     * The title, list type and column id travel as extras.
     */
    private void openVideoList(String title, int type, int columnsId) {
        WeakObjectCache.getInstance().put("data_video_list", videos);

        Intent intent = new Intent(mContext, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", title);
        intent.putExtra("data_type", type);
        intent.putExtra("data_columns_id", columnsId);
        startActivity(intent);
    }

    /**
     * Logs a tab_click action tagged hotzone_compilation with the compilation id. It then opens
     * the list with the compilation name as title, the code of EnumListType.分类 as type and the
     * compilation id as column id.
     */
    private void onCompilationClick(CompilationInfo info, int position) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "hotzone_compilation")
                .buildProperties("compilation_id", info.getCompilationId()));
        openVideoList(info.getCompilationName(), EnumListType.分类.getCode(), info.getCompilationId());
    }

    private void initRecyclerView() {
        try {
            this.mLayoutRefresh.J(this);
            this.mLayoutRefresh.I(this);

            LinearLayoutManager mLayoutManager = new HackGridLayoutManager(getActivity(), 3);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            this.rvCollect.setLayoutManager(mLayoutManager);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
            // and disabling nested scrolling stops it passing scroll to a nested-scrolling parent.
            this.rvCollect.setHasFixedSize(true);
            this.rvCollect.setNestedScrollingEnabled(false);

            adapter = new FoundCollectionAdapter(getActivity(), null);
            this.rvCollect.setAdapter(adapter);
            // Taps on a compilation cell are routed to onCompilationClick.
            adapter.setListener((info, pos) -> onCompilationClick(info, pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will be invoked when load more.
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, this shows the empty placeholder, calls b and e on the layout and returns
        // without asking the presenter. When online, the presenter fetches its current page, which
        // it advances only after a page that reported more data.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
            return;
        }
        llEmpty.setVisibility(View.GONE);
        mPresenter.fetchCompilationList();
    }

    /**
     * Refresh triggered by user's manipulation.
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same offline path as onLoadMore. When online, dropDown resets the presenter to page 1,
        // so the next good response replaces the whole list.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.b();
            mLayoutRefresh.e();
            return;
        }
        llEmpty.setVisibility(View.GONE);
        mPresenter.dropDown();
    }

    public void showLoading() {
        com.jess.arms.mvp.c_2.e(this);
    }

    public void hideLoading() {
        com.jess.arms.mvp.c_2.a(this);
    }

    /**
     * Only tv_retry has a case. When online with a presenter, it hides the default placeholder,
     * shows loading and reloads from page 1; when offline it does nothing.
     */
    @OnClick({R.id.tv_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    //无网络
                    break;
                } else if (mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
            return;
        }

        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            showLoading();
            mPresenter.dropDown();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        SpecialHomeFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setRepositoryModule(new SpecialHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable t) {
        com.jess.arms.mvp.c_2.d(this, t);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        hideLoading();
        if (page == 1) {
            llEmpty.setVisibility(View.VISIBLE);
        }

        mLayoutRefresh.b();
    }

    @Override
    public void onSuccess(List<CompilationInfo> compilations) {
        hideLoading();
        if (compilations != null && compilations.size() > 0) {
            adapter.setNewData(compilations);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            mLayoutRefresh.e();
        }

        mLayoutRefresh.b();
    }

    @Override
    public void hasMore(boolean hasMore) {
        mLayoutRefresh.b();
        mLayoutRefresh.e();
        if (!hasMore) {
            mLayoutRefresh.h();
        }
    }
}
