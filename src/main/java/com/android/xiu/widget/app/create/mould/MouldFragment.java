/*
 * Shows a two-column, paged grid of MouldInfo items loaded by MouldPresenter, with pull-to-refresh
 * and load-more. Before each request a network check shows the default layout when offline.
 * pageIndex starts at 1, is reset by refresh and advances on each non-empty onSuccess, so
 * load-more asks for the next page. Clicking an item caches the whole list as Video objects and
 * opens PlayerActivity with the paging state. Clicks are limited to one per 3 seconds.
 */
package com.android.xiu.widget.app.create.mould;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.injection.DaggerMouldComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.impl.OpenCVLibraryInitializer;
import com.android.xiu.widget.model.entity.MouldInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.MouldAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.MouldModule;

import java.util.ArrayList;
import java.util.List;

import mould.MouldView;

import app.session.AppState;
import app.session.GuideConfigStore;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.NetworkMonitor;
import app.analytics.EventTracker;

import com.jess.arms.di.component.AppComponent;

public class MouldFragment extends BaseFragment<MouldPresenter> implements MouldView, OnRefreshListener, OnLoadMoreListener, MouldAdapter.OnMouldItemClickListener {

    /**
     * Last value from hasMore, passed on to PlayerActivity.
     */
    private boolean hasMoreData;
    /**
     * Next page to request, counting from 1.
     */
    private int pageIndex = 1;

    @BindView(R.id.rv_moulds)
    RecyclerView mRvMoulds;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    //数据适配器
    private MouldAdapter adapter;
    //防止快速多次点击
    private long lastClickTime;
    protected final String tag = this.getClass().getSimpleName();
    /**
     * Sets up the two-column grid and registers this fragment as the refresh, load-more and
     * item-click listener. The adapter starts from the presenter's list as it is at this moment,
     * and later pages arrive through setNewData.
     */
    private void initRecyclerView() {
        HackGridLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvMoulds.setLayoutManager(layoutManager);
        mRvMoulds.setHasFixedSize(true);
        mRvMoulds.setNestedScrollingEnabled(false);
        mLayoutRefresh.G(false);
        mLayoutRefresh.I(this);
        mLayoutRefresh.J(this);
        adapter = new MouldAdapter(getActivity(), mPresenter.getMouldInfos());
        mRvMoulds.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void hasMore(boolean result) {
        hasMoreData = result;
        if (mLayoutRefresh != null) {
            mLayoutRefresh.b();
            mLayoutRefresh.e();
            //有更多数据
            if (hasMoreData) {
                mLayoutRefresh.G(true);
            } else {
                mLayoutRefresh.h();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化recycler view
        initRecyclerView();
        // Offline: shows the default layout, logs an analytics event and sends no request. Online:
        // requests pageIndex, which is 1 on first load.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            //获取影集
            if (mPresenter != null) {
                mPresenter.requestMoulds(pageIndex);
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载布局
        return inflater.inflate(R.layout.mould_layout_mould_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(Throwable ex) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.b();
            mLayoutRefresh.e();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.requestMoulds(pageIndex);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                pageIndex = 1;
                mPresenter.requestMoulds(pageIndex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(List<MouldInfo> datas, int setIndex, int addCount) {
        // A null or empty list shows the default layout and leaves pageIndex unchanged.
        if (datas == null || datas.isEmpty()) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
        } else {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (adapter != null) {
                adapter.setNewData(datas, setIndex, addCount);
                pageIndex++;
            }
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.b();
            mLayoutRefresh.e();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMouldComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new MouldModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void onItemClick(MouldAdapter adapter, View view, MouldInfo info) {
        try {
            if (lastClickTime > 0 && (SystemClock.elapsedRealtime() - lastClickTime) < 3000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            if (info != null) {
                if (mPresenter != null) {
                    // Every loaded item, not just the clicked one, becomes a Video tagged 影集模板.
                    // They are stored under "data_video_list" after the cache is cleared.
                    List<MouldInfo> mouldInfos = mPresenter.getMouldInfos();
                    if (mouldInfos != null) {
                        List<Video> videos = new ArrayList<>();
                        for (MouldInfo mouldInfo : mouldInfos) {
                            videos.add(new Video(mouldInfo,EnumTabType.影集模板.getValue()));
                        }
                        GuideConfigStore.clearCache();
                        GuideConfigStore.putCacheValue("data_video_list", videos);
                    }

                }
                AppState.getInstance().setVideoCount(EnumTabType.影集模板.getValue());

                Intent intent = new Intent(getActivity(), PlayerActivity.class);
                // Passes the clicked id along with the next page number and the more-data flag.
                intent.putExtra("data_video_id", info.getId());
                // index记录当前选中的位置设置
                intent.putExtra("data_page_index", pageIndex);
                intent.putExtra("data_has_more", hasMoreData);
                // 模板
                intent.putExtra("data_module", EnumTabType.影集模板.getValue());
                // 模板详情
                intent.putExtra("data_module_log", EnumMouldLogType.创作.getValue());
                startActivity(intent);
                // Runs after startActivity. A throwable anywhere in the handler is printed and
                // swallowed.
                new OpenCVLibraryInitializer().init();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
