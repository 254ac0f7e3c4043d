/*
 * Shows a list of QR templates with pull-to-refresh and load-more, either as its own page or
 * inside the main screen. The source type comes in through the arguments and is handed to the
 * presenter in initParam. It also sets the bottom padding and the page name that gets logged.
 * Refresh calls dropDown to restart at page one, and load-more calls requestTemplates for the next
 * page. Results come back through showQrTemplates, hasMore and onError. Each request path checks
 * the network first and shows the offline panel instead when it is down.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerJalnoNorHomeComponent;
import app.logging.LogReporter;
import app.di.JalnoNorHomeModule;
import app.wallpaper3.JalnoNorHomeView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.wallpaper.qr.JalnoNorActivity;
import com.android.xiu.widget.model.entity.QrTemplate;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.QrTemplateAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.jess.arms.di.component.AppComponent;

public class JalnoNorHomeFragment extends BaseFragment<JalnoNorHomePresenter> implements JalnoNorHomeView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.cl_root_view)
    ConstraintLayout mClRootView;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private QrTemplateAdapter adapter;
    // 1: standalone page, 2: embedded in MainActivity
    private int sourceType = 1;

    /**
     * The value is stored under the "data" key, which initParam reads back with 1 as its default.
     * For example, newInstance(2) pads the bottom and logs MainActivity.
     */
    public static JalnoNorHomeFragment newInstance(int sourceType) {
        JalnoNorHomeFragment fragment = new JalnoNorHomeFragment();
        Bundle params = new Bundle();
        params.putInt("data", sourceType);
        fragment.setArguments(params);
        return fragment;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        refreshLayout.I(this);
        refreshLayout.J(this);

        // Needs mPresenter already injected. Because the presenter replaces its list whenever page
        // one loads, later data reaches the adapter through setNewData rather than through this
        // shared reference.
        adapter = new QrTemplateAdapter(getActivity(), mPresenter.getTemplateList());
        rvVideos.setAdapter(adapter);

        adapter.setListener((QrTemplate template, int position) -> {
            openJalnoNor(template, position);
        });
    }

    /**
     * Logs a page_click action for the tapped template, then opens JalnoNorActivity with the
     * template in the "data" extra.
     */
    private void openJalnoNor(QrTemplate template, int position) {
        Logger.info("sam", TAG + " -> activity " + getActivity().getClass().getSimpleName());
        // page_name records the host. sourceType 2 logs MainActivity, and any other value logs
        // JalnoNorHomeActivity.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("page_name",
                sourceType == 2 ? "MainActivity" : "JalnoNorHomeActivity")
                .buildProperties("click_location", "payment_template").buildProperties("biz_id", template.getId())
                .buildProperties("biz_type", 1));
        Intent intent = new Intent(getActivity(), JalnoNorActivity.class);
        intent.putExtra("data", template);
        startActivity(intent);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_jalno_nor_home, container, false);
    }

    /**
     * The list is built before any request so results have an adapter to land in. When offline,
     * only the default panel is shown and nothing is sent. Otherwise page one is loaded.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

        if (sourceType == 2) {
            // 40dp is turned into pixels for the screen density, for example about 120px on a 3x
            // screen.
            mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getContext(), 40.0F));
        }
    }

    /**
     * With no bundle or no key, sourceType stays 1. The presenter gets its own copy so its
     * requests carry the same source type.
     */
    @Override
    public void initParam(@Nullable Bundle bundle) {
        if (bundle != null) {
            sourceType = bundle.getInt("data", 1);
        }
        if (mPresenter != null) {
            mPresenter.setSourceType(sourceType);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger injects the presenter here, through a module that gets this fragment as the view.
        // The null checks on mPresenter elsewhere cover calls made before this runs.
        DaggerJalnoNorHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new JalnoNorHomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Receives the whole accumulated list plus the range just added. For example, a second page of
     * 20 after 20 arrives as positionStart 20 and offset 20. A null or empty list shows the empty
     * panel instead.
     */
    @Override
    public void showQrTemplates(int currPageIndex, List<QrTemplate> templateList, int positionStart, int offset) {
        if (templateList != null && !templateList.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.setNewData(templateList, positionStart, offset);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    /**
     * Called after each successful page with the server's has_more flag. The last call runs only
     * when no further pages exist.
     */
    @Override
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            if (!hasMore) {
                refreshLayout.h();
            }
        }
    }

    /**
     * Reached on request failures and also for responses with a false flag or no data. So an empty
     * later page shows the empty panel too.
     */
    @Override
    public void onError(Throwable throwable) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        refreshLayout.b();
        refreshLayout.e();
    }

    /**
     * Both the offline panel and the retry text route here, but only tv_network_error retries. A
     * retry is skipped while still offline or before the presenter exists, and it reloads from
     * page one.
     */
    @OnClick({R.id.tv_network_error, R.id.ll_default})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_network_error) {
            if (!NetworkMonitor.getInstance().isNetworkAvailable() || mPresenter == null) {
                return;
            }
            llDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    /**
     * When offline, the offline panel is shown and both refresh and load-more are finished on the
     * layout passed in, so its indicators stop. When online, it reloads from page one.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    /**
     * Same network check as refresh. When online, it requests the presenter's current pageIndex
     * without resetting it, so loading continues after the last page kept.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.requestTemplates();
            }
        }
    }
}
