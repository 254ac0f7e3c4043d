/*
 * Shows a list of compilations under a header image and opens PlayerActivity for the tapped one.
 * When "data_from" is 2, it turns on refresh and load-more and fetches pages through
 * CollectionPresenter, which answers through onSuccess, hasMore and onLoadError. Otherwise it
 * shows the list stored in WeakObjectCache under "data_collection_video_list" and turns off both
 * gestures. initData relies on source and compilations already being set by initParms, and each
 * tap sends a click log and an event path that goes on to the player.
 */
package com.android.xiu.widget.app.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.CollectionComponent;

import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.CompilationInfo;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.CollectionAdapter;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.CollectionModule;
import app.logging.LogReporter;

import java.util.List;

import collection.factory.CollectionView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.NetworkMonitor;
import app.util2.ScreenUtils;
import app.util2.WeakObjectCache;

public class CollectionActivity extends BaseBzShowActivity<CollectionPresenter> implements CollectionView, CollectionAdapter.OnItemClickListener, OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * Used only in cached mode; it is null when the cache holds nothing under that key.
     */
    private List<CompilationInfo> compilations;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.ll_empty)
    LinearLayout mLayoutEmpty;
    private CollectionAdapter adapter;
    /**
     * A value of 2 selects paged network mode; the extra defaults to 1.
     */
    private int source;
    /**
     * tabType is always the EnumTabType.动态壁纸 value and is sent as the parent column id in logs and
     * player extras.
     */
    private int columnsId, secondColumnsId, tabType;

    /**
     * Builds an access log carrying the path, column ids, position and compilation id, sends it,
     * then resets the reporter with resetToColumnsDetail.
     */
    private void logColumnsClick(String path, int position, int compilationId) {
        LogReporter.LogBuilder logBuilder = new LogReporter.LogBuilder(LogReporter.getInstance())
                .self().setPath(path).kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .pcolumnsId(tabType).columnsId(columnsId).secondColumnsId(secondColumnsId)
                .position(position).compilationId(compilationId).urlType("save_columns_log");
        logBuilder.send();
        LogReporter.getInstance().resetToColumnsDetail();
    }


    /**
     * The header is a 200dp-tall center-cropped image, and it is set on the adapter before the
     * adapter is attached.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        rvCollect.setHasFixedSize(true);
        rvCollect.setNestedScrollingEnabled(false);
        rvCollect.setHasFixedSize(true);
        rvCollect.setNestedScrollingEnabled(false);
        rvCollect.setLayoutManager(manager);
        rvCollect.setItemViewCacheSize(20);
        adapter = new CollectionAdapter(this);
        ImageView headerImg = new ImageView(this);
        headerImg.setImageDrawable(getDrawable(R.drawable.icon_collection_bg));
        headerImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(200.0F)));
        headerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adapter.setOnItemClickListener(this);
        adapter.setHeaderView(headerImg);
        rvCollect.setAdapter(adapter);
    }

    /**
     * Example: with source 2 the log path is
     * "compilation.find.compilation_list.compilation_video", the reporter's event path adds
     * ".detail", and the player gets that with an "ev." prefix. The player is passed video id 0
     * with the compilation id, page index 1 and has_more false; a null item does nothing.
     */
    @Override
    public void onItemClick(RecyclerView.Adapter adapter, CompilationInfo compilationInfo, int position) {
        if (null != compilationInfo) {
            String logPath;
            if (source == 2) {
                logPath = "compilation.find.compilation_list.compilation_video";
            } else {
                logPath = "compilation.recommend.compilation_list.compilation_video";
            }
            logColumnsClick(logPath, position, compilationInfo.getCompilationId());

            String evPath = logPath + ".detail";
            LogReporter.getInstance().setEvPath(evPath);

            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra("data_video_id", 0);
            intent.putExtra("data_columns_id", columnsId);
            intent.putExtra("data_second_columns_id", secondColumnsId);
            intent.putExtra("data_pcolumns_id", tabType);
            intent.putExtra("data_compilation_Id", compilationInfo.getCompilationId());
            intent.putExtra("data_module", EnumTabType.合集.getValue());
            intent.putExtra("data_module_log", EnumMouldLogType.合集.getValue());
            intent.putExtra("data_page_index", 1);
            intent.putExtra("data_has_more", false);
            intent.putExtra("data_ev_path", "ev." + evPath);
            launchActivity(intent);
        }

    }

    /**
     * The empty view appears only when page 1 fails, so a failed later page leaves the rows
     * already shown.
     */
    @Override
    public void onLoadError(int pageIndex, Throwable throwable) {
        if (pageIndex == 1)
            mLayoutEmpty.setVisibility(View.VISIBLE);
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRecyclerView();
        // If mPresenter is null, paged mode falls into the cached-list branch. A null or empty
        // cached list leaves the adapter empty without showing the empty view.
        if (source == 2 && null != mPresenter) {
            mLayoutRefresh.J(this);
            mLayoutRefresh.I(this);
            mPresenter.loadCompilations();
        } else {
            mLayoutRefresh.j(false);
            mLayoutRefresh.G(false);
            if (null != compilations && compilations.size() > 0) {
                adapter.setData(compilations);
            }
        }
    }

    @Override
    public void initParms(Bundle bundle) {
        try {
            // The cache result is cast without checking; if anything here throws, the remaining
            // fields stay 0, and since source is then not 2, cached mode is chosen.
            compilations = (List<CompilationInfo>) WeakObjectCache.getInstance().get("data_collection_video_list");
            source = getIntent().getIntExtra("data_from", 1);
            columnsId = getIntent().getIntExtra("data_columns_id", 0);
            secondColumnsId = getIntent().getIntExtra("data_second_columns_id", 0);
            tabType = EnumTabType.动态壁纸.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates the layout id returned here.
        return R.layout.activity_collection;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.mvp.c_2.c(this, intent);
    }


    /**
     * Builds CollectionComponent with a module that wraps this activity as the view, then injects
     * this activity's members.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        CollectionComponent
                .builder()
                .appComponent(appComponent)
                .module(new CollectionModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onError(Throwable t) {
        com.jess.arms.mvp.c_2.d(this, t);
    }


    /**
     * When offline, it shows the empty view and ends the gesture without requesting anything. When
     * online, it hides the empty view and asks for the page the presenter's pageIndex points to.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
            mPresenter.loadCompilations();
        }
    }

    /**
     * When online, dropDown resets the presenter to page 1 before loading, so a refresh replaces
     * the list instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            refreshLayout.b();
            mLayoutRefresh.e();
        } else {
            mLayoutEmpty.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    @Override
    public void onSuccess(List<CompilationInfo> compilationInfos) {
        if (null != compilationInfos && compilationInfos.size() > 0) {
            adapter.setData(compilationInfos);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mLayoutRefresh.e();
        }
        mLayoutRefresh.b();
    }
}
