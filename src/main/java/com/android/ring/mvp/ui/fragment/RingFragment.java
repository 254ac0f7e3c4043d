/*
 * Shows one ring column as a list with pull-to-refresh and load-more, plus a banner header on the
 * first tab, and loads its data through the injected RingPresenter. initParam reads the arguments
 * set by newInstance. initData then builds the adapter and asks for banners, and it loads the list
 * once for a tab that is first or already visible; setUserVisibleHint covers tabs that become
 * visible later. The presenter reports back through showBanners, showRingItems, showError and
 * hasMore, which show or hide the default layout. Losing visibility or stopping the fragment stops
 * ring playback, and the loaded flag limits each tab to one automatic load and one column log.
 */
package com.android.ring.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.ringlist.RingListAdapter;
import app.analytics.EventTracker;
import app.order.BellLogSender;
import app.util.ToastUtils;
import app.ring.RingListView;
import app.download.DownloadManager;
import app.event.EventMarkerI;
import app.event.KeyedValue;
import app.ring.util.RingUtils;
import com.android.ring.R;
import com.android.ring.R2;
import com.android.ring.entity.BannerItem;
import com.android.ring.entity.RingItem;
import com.android.ring.enums.EnumBannerType;
import com.android.ring.loader.GlideImageLoader;
import com.android.ring.mvp.presenter.RingPresenter;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.BellLogReq;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumBannerH5Type;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.domain.enums.EnumWebViewFinishType;
import com.galmevio.client.ui.activity.RingListActivity;
import com.galmevio.client.ui.activity.WebViewCommonActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.jess.arms.di.component.AppComponent;

import ring.di.DaggerRingComponent;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.StorageDirs;
import app.util2.StringUtils;

public class RingFragment extends BaseFragment<RingPresenter> implements RingListView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {

    @BindView(R2.id.lv_ring_list)
    ListView mLvRingList;
    @BindView(R2.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R2.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Created only when showBanners receives a non-empty list; it is null until then.
     */
    private Banner banner;
    private int columnsId;
    private String columnsName;
    protected boolean firstTab;
    protected boolean firstCategoryTab;
    protected boolean userVisible;
    protected boolean loaded;//是否已经加载过
    private RingListAdapter ringAdapter;
    /**
     * Kept from the last non-empty showBanners call so that onBannerClick can map a clicked
     * position back to its item.
     */
    private List<BannerItem> bannerItems;

    /**
     * The four values go under the keys that initParam reads back; firstTab and firstCategoryTab
     * decide whether initData loads without waiting for visibility.
     */
    public static RingFragment newInstance(int columnsId, String columnsName, boolean firstTab, boolean firstCategoryTab) {
        RingFragment fragment = new RingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_columns_id", columnsId);
        bundle.putString("data_columns_name", columnsName);
        bundle.putBoolean("is_first_tab", firstTab);
        bundle.putBoolean("is_first_category_tab", firstCategoryTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ring_list_fragment, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is created first because showBanners and showRingItems use ringAdapter, and
        // setUserVisibleHint treats ringAdapter != null as the sign that initData has run.
        initRecyclerView();
        loadBanners();
        mLayoutRefresh.J(this);
        mLayoutRefresh.I(this);
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
        }
        // Loads and reports the column view only for a first tab or a tab already visible; other
        // tabs wait for setUserVisibleHint. Setting loaded here stops a second load.
        if ((firstTab || firstCategoryTab || getUserVisibleHint()) && !loaded) {
            loaded = true;
            lazyLoad();
            logBellColumn();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A missing key reads as 0, null or false, and a columnsId of 0 later stops lazyLoad from
        // requesting anything.
        columnsId = bundle.getInt("data_columns_id");
        columnsName = bundle.getString("data_columns_name");
        firstTab = bundle.getBoolean("is_first_tab");
        firstCategoryTab = bundle.getBoolean("is_first_category_tab");
        // The presenter gets the column only if injection has already happened; otherwise this
        // call is skipped.
        if (mPresenter != null) mPresenter.initParams(columnsId, firstTab);
        Logger.info("ringlog", TAG + " -> columnsId: " + columnsId + ", columnsName: " + columnsName);
    }

    @Override
    public void onError(Throwable t) {
        com.jess.arms.mvp.c_2.d(this, t);
    }

    private void initRecyclerView() {
        ringAdapter = new RingListAdapter(getActivity(), mLvRingList, columnsId, columnsName);
        mLvRingList.setAdapter(ringAdapter);
        mLvRingList.setOnItemClickListener(this);
    }

    @Subscriber
    public void onEventMainThread(EventMarkerI eventMarkerI) {
    }

    private void onBannerClick(int position) {
        // Returns when no banner items have been stored, which is the case whenever showBanners
        // never received a non-empty list.
        if (bannerItems == null || bannerItems.isEmpty()) return;
        Intent intent = null;
        BannerItem bannerItem = bannerItems.get(position);
        // The action depends on the banner type. A collection opens RingListActivity for its
        // related id, an H5 page with a non-blank URL opens WebViewCommonActivity, and an H5
        // direct-download item downloads the URL into the ring directory as wcs.apk. Any other
        // combination does nothing.
        if (bannerItem.getType() == EnumBannerType.合辑.getValue()) {
            intent = new Intent(getActivity(), RingListActivity.class);
            intent.putExtra("item_id", bannerItem.getRelated_id());
            intent.putExtra("header_name", bannerItem.getName());
            intent.putExtra("type", EnumHeadType.banner.getCode());
            intent.putExtra("from_jpush_or_banner", true);
        } else if (bannerItem.getType() == EnumBannerType.H5.getValue() //webview
                && StringUtils.isNotBlank(bannerItem.getH5_url()) && bannerItem.getH5_type() == EnumBannerH5Type.H5页面.getCode()) {
            intent = new Intent(getActivity(), WebViewCommonActivity.class);
            intent.putExtra("title", bannerItem.getName());
            intent.putExtra("url", bannerItem.getH5_url());
            intent.putExtra("finish_type", EnumWebViewFinishType.普通页面.getCode());
        } else if (bannerItem.getType() == EnumBannerType.H5.getValue()
                && StringUtils.isNotBlank(bannerItem.getH5_url()) && bannerItem.getH5_type() == EnumBannerH5Type.直接下载.getCode()) {
            ToastUtils.showTipText("正在后台下载...");
            String fileName = "wcs.apk";
            DownloadManager.getInstance().startDownload(bannerItem.getH5_url(),
                    StorageDirs.getRingDir(GlobalApp.getContext()) + File.separator + fileName, null);
        }
        // Only the two activity branches set an intent, so the download branch and unmatched types
        // start no activity; request code 9 tags the result.
        if (intent != null) {
            startActivityForResult(intent, 9);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Offline, both the refresh and load-more indicators are finished at once; online, the
        // default layout is hidden and the presenter's loadFromServer is called.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.loadFromServer();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        EventTracker.logEvent("action_drop_down", "下拉刷新");
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshlayout.finishRefresh();
            if (mLayoutRefresh != null) mLayoutRefresh.e();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.dropDown();
        }
    }

    @Override
    public void showBanners(List<BannerItem> bannerItems) {
        // Null or empty lists add no header and leave bannerItems as it was.
        if (bannerItems == null || bannerItems.isEmpty()) return;
        // Each non-empty call inflates and adds another header view to the list, and setHasHeader
        // then tells the adapter a header is present.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.ring_c_banner, null);
        banner = headerView.findViewById(R.id.banner);
        mLvRingList.addHeaderView(headerView);
        // initBanner runs before the items are handed over; on a tab that is not first, or with no
        // presenter, it hides the banner instead of configuring it.
        initBanner();
        banner.v(bannerItems);
        banner.A();
        ringAdapter.setHasHeader(true);
        this.bannerItems = bannerItems;
    }

    @Override
    public void showRingItems(int offset, List<RingItem> items) {
        // Non-empty items go to the adapter through setItems; a null or empty result shows the
        // default layout instead.
        if (items != null && !items.isEmpty()) {
            ringAdapter.setItems(items);
        } else {
            mLayoutDefault.setVisibility(View.VISIBLE);
            if (mLayoutRefresh != null) mLayoutRefresh.e();
        }
        if (mLayoutRefresh != null) mLayoutRefresh.b();
    }

    @Override
    public void showError(int offset, Throwable e) {
        // Only an error reported with offset 1 shows the default layout; errors at other offsets
        // leave the list visible.
        if (offset == 1) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.b();
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void hasMore(boolean more) { //是否还有更多数据
        if (mLayoutRefresh != null) {
            mLayoutRefresh.b();
            mLayoutRefresh.e();
            if (!more) mLayoutRefresh.h();
        }
    }

    @OnClick({R2.id.btn_g_error})
    public void onViewClicked() {
        // While offline the retry button does nothing; the null checks allow a click after the
        // views or presenter are gone.
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            if (mLayoutDefault != null) mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.dropDown();
            EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        //不可见时停止音乐播放
        if (!userVisible) {
            // Playback is stopped only when the adapter reports a playing position of 0 or more,
            // and that position is reset before the player is stopped.
            if (ringAdapter != null && ringAdapter.getPlayingPosition() >= 0) {
                ringAdapter.resetPlayingPosition();
                RingUtils.stopRingPlayer(GlobalApp.getContext());
            }
        }
        // Loads for a tab that is not the first tab, once initData has run and not yet loaded it.
        if (userVisible && !firstTab && !loaded && ringAdapter != null) {
            loaded = true;
            lazyLoad();
            logBellColumn();
        }
    }

    @Override
    public void onStop() {
        Logger.info("dddddd", "音乐：onStop");
        super.onStop();
        // Playback stops after the superclass onStop, whichever tab is showing.
        RingUtils.stopRingPlayer(GlobalApp.getContext());
    }

    /**
     * 延迟加载
     */
    private void lazyLoad() {
        // The default layout is always hidden, but a columnsId of 0, which is what initParam reads
        // when the argument is missing, skips the request.
        if (mLayoutDefault != null) mLayoutDefault.setVisibility(View.GONE);
        if (mPresenter != null && columnsId > 0) {
            Logger.info("ringlog", TAG + " -> lazyLoad -> columnsId: " + columnsId + ", columnsName: " + columnsName);
            mPresenter.dropDown();
        }
    }

    private void logBellColumn() {
        // Any Throwable from building or sending the log is printed and swallowed, so logging
        // cannot interrupt tab loading.
        try {
            BellLogReq log = new BellLogReq();
            // The parent column fields are fixed, and only the column id and name vary per tab.
            log.setPcolumns_id(0);
            log.setPcolumns_name("");
            log.setColumns_id(columnsId);
            log.setColumns_name(columnsName);
            log.setEv_path("ev.bell_columns");
            BellLogSender.getInstance().sendBellLog(log);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(KeyedValue keyedValue) {
        // Reacts only to "action_network_error" by hiding the default layout and reloading; a
        // failure is logged, not thrown.
        if (!keyedValue.matchesKey("action_network_error")) return;
        try {
            if (mLayoutDefault != null) mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) mPresenter.dropDown();
        } catch (Exception e) {
            Logger.warnWithError("ringlog", RingFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    private void initBanner() {
        // Banners are configured only on the first tab with an injected presenter, which is the
        // same condition under which loadBanners requests them.
        if (!firstTab || mPresenter == null) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.u(new GlideImageLoader());
        banner.r(1);
        banner.w(6);
        // Clicks are routed to onBannerClick with the clicked banner's position.
        banner.y(position -> onBannerClick(position));
    }

    /**
     * 加载Banner
     */
    private void loadBanners() {
        if (firstTab && mPresenter != null) mPresenter.loadBanners();
    }
}
