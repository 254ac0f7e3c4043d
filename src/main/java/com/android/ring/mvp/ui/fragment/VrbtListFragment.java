/*
 * Shows a two-column grid of video ring items that a presenter feeds through the onSuccess,
 * hasMore and onError callbacks, with pull-to-refresh and load-more on the surrounding refresh
 * layout. When the network is unavailable, a request fails or a result comes back empty, a default
 * page with a retry button is shown. Initial load, refresh and retry all go through the
 * presenter's dropDown, while load-more uses requestVrbtList. Tapping an item puts the current
 * list in a shared cache and opens the player at that item's index.
 */
package com.android.ring.mvp.ui.fragment;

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

import com.android.ring.R;
import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.ui.activity.VrbtPlayerActivity;
import com.android.ring.mvp.ui.adapter.VrbtListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.entity.VideoItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.analytics.EventTracker;
import com.jess.arms.di.component.AppComponent;
import app.ring.VideoPageView;
import ring.di.VrbtListComponentImpl;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 彩铃列表Fragment
 */
public class VrbtListFragment extends BaseFragment<VrbtListPresenter> implements VideoPageView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ring_layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.ring_layout_def)
    LinearLayout mLayoutDefault;
    @BindView(R.id.ring_rv_vrbt_list)
    RecyclerView mRvVrbtList;
    private VrbtListAdapter adapter;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ring_fragment_vrbt_list, container, false);
    }

    /**
     * 默认显示异常缺省页
     *
     * @param visibility 是否显示
     */
    private void setDefaultVisibility(int visibility) {
        // The null check makes this a no-op once unbind has cleared the view fields.
        if (null != mLayoutDefault) {
            mLayoutDefault.setVisibility(visibility);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // requestData runs before initRecyclerView creates the adapter, so onSuccess checks the
        // adapter for null before using it.
        requestData();
        initRecyclerView();
    }

    /**
     * 处理RecyclerView数据项点击
     *
     * @param adapter  BaseRecAdapter
     * @param position 点击选中的位置
     */
    private void handleItemClick(BaseRecAdapter adapter, int position) {
        try {
            // The cast expects VideoItem entries; any failure in this method is caught and the tap
            // is ignored.
            VideoItem videoRingInfo = (VideoItem) adapter.getItem(position);
            if (null != videoRingInfo) {
                Logger.info("vrbt_list", TAG + " -> handleItemClick -> id: " + videoRingInfo.getVrbt_id() + ", name: " + videoRingInfo.getName());
                // The player gets a separate list holding the adapter's current items, stored
                // under "data_vrbt_list", and the tapped item's index under "data_index".
                List<VideoItem> recList = new ArrayList<>();
                recList.addAll(adapter.getData());
                WeakObjectCache.getInstance().put("data_vrbt_list", recList);
                Intent intent = new Intent(getActivity(), VrbtPlayerActivity.class);
                intent.putExtra("data_index", videoRingInfo.getIndex());
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求视频数据
     */
    private void requestData() {
        try {
            mLayoutRefresh.J(this);
            mLayoutRefresh.I(this);
            // When the first load finds no network, the presenter is not called; the default page
            // is shown and the event is logged through EventTracker.
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                setDefaultVisibility(View.GONE);
                // With no presenter, no request is made and the list stays empty.
                if (null != mPresenter) {
                    mPresenter.dropDown();
                }
            } else {
                setDefaultVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表Item点击
     *
     * @param adapter  BaseRecAdapter
     * @param view     Item项视图
     * @param position 点击选中的位置
     */
    private void onItemClick(BaseRecAdapter adapter, View view, int position) {
        handleItemClick(adapter, position);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        try {
            // Two items per row; the adapter starts with an empty list that onSuccess fills later.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvVrbtList.setHasFixedSize(true);
            mRvVrbtList.setLayoutManager(layoutManager);
            // Keeps up to ten off-screen item views cached, so short scrolls back do not rebind
            // them.
            mRvVrbtList.setItemViewCacheSize(10);
            adapter = new VrbtListAdapter(new ArrayList<>());
            mRvVrbtList.setAdapter(adapter);
            // Clicks go through onItemClick to handleItemClick, which does not use the clicked
            // view.
            adapter.setOnItemClickListener(this::onItemClick);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        VrbtListComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
        // A failed request ends the refresh and load-more states and shows the reload page.
        setDefaultVisibility(View.VISIBLE);
        if (null != mLayoutRefresh) {
            mLayoutRefresh.b();
            mLayoutRefresh.e();
        }
    }

    /**
     * The presenter calls this to report whether further pages exist; the extra call on the
     * refresh layout is made only when none remain.
     */
    @Override
    public void hasMore(boolean hasMore) {
        if (null != mLayoutRefresh) {
            mLayoutRefresh.b();
            mLayoutRefresh.e();
            if (!hasMore) {
                mLayoutRefresh.h();
            }
        }
    }

    @Override
    public void onSuccess(List<VideoItem> list, int total, int size) {
        try {
            // A null or empty result shows the default page and leaves the adapter's current data
            // unchanged.
            if (null == list || list.isEmpty()) {
                setDefaultVisibility(View.VISIBLE);
                if (null != mLayoutRefresh) {
                    mLayoutRefresh.e();
                }
            } else {
                // Each item's index is its position within this batch, so the third item gets 2;
                // handleItemClick passes this value to the player.
                for (int i = 0; i < list.size(); i = i + 1) {
                    VideoItem item = list.get(i);
                    item.setIndex(i);
                }
                if (null != adapter) {
                    adapter.setNewData(list, total, size);
                }
            }
            if (null != mLayoutRefresh) {
                mLayoutRefresh.b();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        EventTracker.logEvent("action_drop_down", "下拉刷新");
        // A refresh while offline shows the default page and never reaches the presenter.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            setDefaultVisibility(View.VISIBLE);
            refreshLayout.b();
            if (null != mLayoutRefresh) {
                mLayoutRefresh.e();
            }
        } else {
            setDefaultVisibility(View.GONE);
            if (null != mPresenter) {
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A load-more while offline behaves the same way; online, it calls requestVrbtList instead
        // of the dropDown used by refresh.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            setDefaultVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            setDefaultVisibility(View.GONE);
            if (null != mPresenter) {
                mPresenter.requestVrbtList();
            }
        }
    }

    @OnClick(R.id.ring_cancel)
    public void onViewClicked() {
        // Retry does nothing while still offline, so the default page stays visible; the retry
        // event is logged only when a request is made.
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            setDefaultVisibility(View.GONE);
            if (null != mPresenter) {
                mPresenter.dropDown();
            }
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }
}
