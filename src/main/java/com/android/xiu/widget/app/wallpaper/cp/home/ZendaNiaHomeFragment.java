/*
 * Shows a two-column grid of templates fetched page by page through the presenter, with
 * pull-to-refresh, load-more, an empty view and an offline view. The presenter owns the list and
 * the page counter: dropDown reloads from page 1, loadPage fetches the next page, and results come
 * back on the main thread through showTemplates, hasMore or onError. pageType arrives in the
 * arguments and becomes the presenter's category id. Tapping a template logs a click and opens
 * ZendaNiaActivity.
 */
package com.android.xiu.widget.app.wallpaper.cp.home;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.ZendaNiaHomeComponent;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.wallpaper.cp.ZendaNiaActivity;
import com.android.xiu.widget.model.entity.QrTemplate;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.QrTemplateAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.logging.LogReporter;
import app.zendania.ZendaNiaHomeView;
import app.di.ZendaNiaHomeModule;

import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.jess.arms.di.component.AppComponent;

public class ZendaNiaHomeFragment extends BaseFragment<ZendaNiaHomePresenter> implements ZendaNiaHomeView, OnRefreshListener, OnLoadMoreListener {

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
    /**
     * 1 unless the arguments say otherwise; 2 changes the logged page_name and adds 40dp of bottom
     * padding in initData.
     */
    private int pageType = 1;

    /**
     * Reports a page_click carrying the template id, then opens ZendaNiaActivity with the
     * template under the "data" extra.
     */
    private void openTemplate(QrTemplate template, int index) {
        Logger.info("robin", TAG + " -> activity " + getActivity().getClass().getSimpleName());
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", pageType == 2 ? "MainActivity" : "ZendaNiaHomeActivity")
                .buildProperties("click_location", "lover_template")
                .buildProperties("biz_id", template.getId())
                .buildProperties("biz_type", 3)
        );
        // putExtra accepts a QrTemplate only because the type is Parcelable or Serializable, so it
        // must stay one of those for this line to compile.
        Intent intent = new Intent(getActivity(), ZendaNiaActivity.class);
        intent.putExtra("data", template);
        startActivity(intent);
    }


    /**
     * Stores pageType under "data"; initParam reads it back with a default of 1.
     */
    public static ZendaNiaHomeFragment newInstance(int pageType) {
        ZendaNiaHomeFragment fragment = new ZendaNiaHomeFragment();
        Bundle args = new Bundle();
        args.putInt("data", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before any load so the adapter exists when showTemplates arrives, and needs
     * mPresenter injected already, since getTemplates is read without a null check; the adapter
     * starts on the presenter's current list.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(gridLayoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        refreshLayout.I(this);
        refreshLayout.J(this);
        adapter = new QrTemplateAdapter(getActivity(), mPresenter.getTemplates());
        rvVideos.setAdapter(adapter);
        adapter.setListener((data, index) -> openTemplate(data, index));
    }

    @Override
    public void showTemplates(int currPageIndex, List<QrTemplate> datas, int lastUpdateStartPosition, int lastUpdateSize) {
        // A null or empty list shows the no-content message and leaves the adapter as it was.
        if (datas == null || datas.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");

        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            // Hands over the whole current list plus the range just appended, for example start 20
            // and size 15 when a page of 15 follows 20 shown items; the list object is passed each
            // time because page 1 replaces it in the presenter.
            adapter.setNewData(datas, lastUpdateStartPosition, lastUpdateSize);
        }
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
            // Only a report of no further pages triggers the extra call; hasMore follows
            // showTemplates for each non-empty page.
            if (!hasMore) {
                refreshLayout.h();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // Offline at start shows the default view and skips loading; online hides it and loads
        // page 1.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

        if (pageType == 2) {
            // Page type 2 gets 40dp of bottom padding, converted to pixels for the current screen
            // density.
            mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getContext(), 40.0F));
        }
    }

    @Override
    public void initParam(Bundle parms) {
        if (parms != null) {
            pageType = parms.getInt("data", 1);
        }
        if (mPresenter != null) {
            // The page type doubles as the category id sent with every page request, so it must be
            // set before the first load to take effect.
            mPresenter.setCategoryId(pageType);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zenda_nia_home, container, false);
    }

    @Override
    public void onError(Throwable throwable) {
        // Reached both for failed requests and for responses the presenter treats as empty,
        // including a later page that returns nothing.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");

        }
        refreshLayout.b();
        refreshLayout.e();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module wrapping this fragment as its view, then
        // injects this fragment's fields.
        ZendaNiaHomeComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new ZendaNiaHomeModule(this))
                .build().inject(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, both indicators are finished so the spinner stops instead of waiting for a
        // response that was never requested.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // loadPage keeps the presenter's page index, which it advanced after the last page
                // that reported more.
                mPresenter.loadPage();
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
                mPresenter.dropDown();
            }
        }
    }

    @OnClick({R.id.tv_network_error, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // reload button: retry only when the network is available
            case R.id.tv_network_error:
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    return;
                }
                if (mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    mPresenter.dropDown();
                }
                break;
        }

    }


}
