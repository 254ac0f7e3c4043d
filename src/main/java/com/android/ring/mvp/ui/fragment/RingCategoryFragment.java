/*
 * Shows a row of category tabs for one parent column, each tab hosting a RingFragment, and shows a
 * default layout with a retry button when there is no network or the load fails. Every load goes
 * through the injected presenter's dropDown. It is started from initData, pull-to-refresh, the
 * retry button, a keyed "action_network_error" event or lazyLoad, and results come back through
 * onSuccess or onError. onSuccess hands the list to showCategories, which builds the tabs and
 * stops ring playback whenever the selected page changes. initParam hands the column id to the
 * presenter only if injection has already happened.
 */
package com.android.ring.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.analytics.EventTracker;
import app.util.NetworkUtil;
import app.ring.CategoryCache;
import app.event.KeyedValue;
import app.ring.util.RingUtils;
import com.android.ring.R;
import com.android.ring.R2;
import com.android.ring.entity.RingCategory;
import com.android.ring.mvp.presenter.RingCategoryPresenter;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.widget.TabHorizontalScrollView;
import com.jess.arms.base.BaseFragment;

import com.jess.arms.di.component.AppComponent;

import ring.di.DaggerRingCategoryComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import listener.CategoryTabListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;

public class RingCategoryFragment extends BaseFragment<RingCategoryPresenter> implements CategoryCache, OnRefreshListener, CategoryTabListener {
    @BindView(R2.id.view_tab_list)
    TabHorizontalScrollView mViewTabList;
    @BindView(R2.id.layout_default)
    LinearLayout mLayoutDefault;
    /**
     * Cleared by lazyLoad before it requests data, so that path fetches at most once; userVisible
     * and viewReady are the other two flags it checks.
     */
    protected boolean needLoad = true;
    private int columnId;
    private RingCategory firstCategory;
    protected boolean userVisible;
    protected boolean viewReady;
    /**
     * Index of the last selected tab, starting at 0; onPageSelected compares against it to decide
     * whether playback must stop.
     */
    private int currentPosition;

    /**
     * Stores the column id in the arguments under "data_pcolumns_id", the key initParam reads
     * back.
     */
    public static RingCategoryFragment newInstance(int columnId, String columnName) {
        RingCategoryFragment fragment = new RingCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id", columnId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent mAppComponent) {
        DaggerRingCategoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(mAppComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ring_c_fragment_category, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Offline, the default layout is shown and no request is made; online, it is hidden and
        // the presenter loads the categories.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initParam(Bundle bundle) {
        // Bundle.getInt yields 0 when the key is absent.
        columnId = bundle.getInt("data_pcolumns_id");
        if (mPresenter != null) mPresenter.initColumn(columnId);
    }

    @Override
    public Fragment createFragment(int position, int columnId, String columnName, ItabData data) {
        // Only position 0 is flagged as the first category tab, so only that RingFragment loads
        // from its own initData before being reported visible; the other tabs wait for visibility.
        return RingFragment.newInstance(columnId, columnName, false, position == 0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        EventTracker.logEvent("action_drop_down", "下拉刷新");
        // Offline, finishRefresh is called at once so the pull indicator does not keep spinning;
        // the online branch does not finish the refresh here.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshlayout.finishRefresh();
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onSuccess(List<RingCategory> list) {
        //成功获取数据
        mLayoutDefault.setVisibility(View.GONE);
        showCategories(list);
    }

    @Override
    public void onError(Throwable e) {
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Subscriber
    public void onEventMainThread(KeyedValue keyedValue) {
        // Every keyed event except "action_network_error" is ignored; that one hides the default
        // layout and reloads.
        if (!keyedValue.matchesKey("action_network_error")) return;
        // The try keeps a failure in the reload, for example mPresenter still being null, from
        // propagating out of the event handler; it is only logged.
        try {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
        } catch (Exception e) {
            Logger.warnWithError("ringlog", RingCategoryFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    private void showCategories(List<RingCategory> categories) {
        // An empty list leaves the tabs untouched and the default layout hidden, since onSuccess
        // has already hidden it.
        if (categories.size() > 0) {
            // addAll compiles only because RingCategory is a kind of ItabData, so the categories
            // go in unchanged.
            List<ItabData> list = new ArrayList<>();
            list.addAll(categories);
            firstCategory = categories.get(0);
            mViewTabList.setTabEnabled(true);
            mViewTabList.hideOverlay();
            mViewTabList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    // Playback stops only on a real change of tab: moving from 0 to 2 stops it,
                    // while reselecting 2 does not.
                    if (currentPosition != position) {
                        RingUtils.stopRingPlayer(getActivity());
                    }
                    currentPosition = position;
                }
                @Override
                public void onPageScrollStateChanged(int state) { }
            });
            // The tabs start on the first category's column id and use the child fragment manager,
            // so the tab pages belong to this fragment.
            mViewTabList.setupTabs(list, firstCategory.getColumns_id(), getChildFragmentManager(), this);
        }
    }

    @OnClick({R2.id.btn_g_error})
    public void onViewClicked() {
        // While offline the retry button does nothing and the default layout stays visible.
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.GONE);
            mPresenter.dropDown();
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad is tried only when becoming visible, and it still returns early unless
        // viewReady and needLoad are also true.
        userVisible = getUserVisibleHint();
        if (userVisible) lazyLoad();
    }

    /**
     * 延迟加载
     */
    private void lazyLoad() {
        // All three flags must hold; needLoad is cleared before the request so later visibility
        // changes do not repeat it.
        if (!viewReady || !userVisible || !needLoad) return;
        needLoad = false;
        mLayoutDefault.setVisibility(View.GONE);
        mPresenter.dropDown();
    }
}
