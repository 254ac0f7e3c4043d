/*
 * Loads one column's paged ring list, mixes feed ads into it and shows the whole list on a
 * RingTabView. initParams must run first, because it builds the ApiService and sets the column and
 * the cache mode. dropDown restarts at page 1 and reads IndexCache before the server when
 * fromCache is set. page, lastAdIndex and adCount persist across loads and reset together on page
 * 1.
 */
package com.android.ring.mvp.presenter;

import android.text.TextUtils;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;
import com.galmevio.client.access.model.resp.QueryIndexRingListRingResp;

import ads.AdConfigManager;
import ads.FeedAdCache;
import app.biz.ApiService;
import cache.IndexCache;
import app.biz.impl.ApiFactory;
import app.config.AppManager;
import app.ring.RingListView;
import app.ring.RingTabView;
import app.event.KeyedValue;
import app.ring.util.RingUtils;
import task.AsyncTask;
import app.util.ToastUtils;
import app.util2.AppExecutors;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class RingPresenter extends BasePresenter<RingTabView, RingListView> {
    RxErrorHandler errorHandler;

    private ApiService apiService;

    private int columnId;
    /**
     * When true, dropDown shows the cached first page before asking the server.
     */
    private boolean fromCache;

    /**
     * Next page to request; starts at 1 and rises only after a reply reporting more.
     */
    private int page = 1;

    /**
     * Position just past the last inserted ad; fillWithAdList resumes scanning here so earlier
     * pages are not reprocessed.
     */
    private int lastAdIndex;
    private List<RingItem> items = new ArrayList<>();

    public RingPresenter(RingTabView rootView, RingListView cache) {
        super(rootView, cache);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Resets paging and ad counters before reloading, so the first page's ads are placed again
     * from the top.
     */
    public void dropDown() {
        page = 1;
        lastAdIndex = 0;
        adCount = 0;
        if (fromCache) {
            loadFromCache();
        } else {
            loadFromServer();
        }
    }

    public void loadBanners() {
        // Reads a response stored under "data_index_list" in AppManager attributes; no request is
        // made, and nothing is shown if it is absent or unflagged.
        QueryIndexListRingResp resp = (QueryIndexListRingResp) AppManager.getInstance().getAttribute("data_index_list");
        if (mRootView != null && resp != null && resp.isFlag()) {
            mRootView.showBanners(resp.getBanner_list());
        }
    }

    public void initParams(int columnsId, boolean fromCache) {
        apiService = ApiFactory.create(GlobalApp.getContext());
        this.columnId = columnsId;
        this.fromCache = fromCache;
    }

    public void loadFromCache() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryIndexRingListRingResp resp = null;

            @Override
            public void onError(Exception e) {
                RingUtils.stopRingPlayer(GlobalApp.getContext());
                loadFromServer();
            }

            @Override
            public void doInBackground() {
                resp = IndexCache.getInstance().loadRingList();
            }

            @Override
            public void onPostExecute() {
                if (resp != null && resp.isFlag() && resp.getList() != null) {
                    if (page == 1) {
                        items = new ArrayList<>();
                    }
                    items.addAll(resp.getList());
                    fillWithAdList();
                    if (mRootView != null) {
                        mRootView.showRingItems(page, items);
                        mRootView.hasMore(resp.has_more());
                    }
                    // Cached items are shown at once; a server load of the same page always follows.
                    loadFromServer();
                } else {
                    RingUtils.stopRingPlayer(GlobalApp.getContext());
                    loadFromServer();
                }
            }
        });
    }

    /**
     * Ads inserted so far; fillWithAdList subtracts it from the index so spacing counts only real
     * rings.
     */
    private int adCount = 0;

    public void fillWithAdList() {
        boolean adEnabled = AdConfigManager.getInstance().isRingListFeedEnabled();
        // With list ads disabled, the method returns before renumbering or posting the event.
        if (!adEnabled) return;

        EnumAdShowType adShowType = EnumAdShowType.铃声列表信息流;
        String configKey = "list_ad_show_frequence_" + adShowType.getValue();

        int adFrequence = AdConfigManager.getInstance().getConfigInt(configKey);
        for (int i = this.lastAdIndex; i < items.size(); i++) {
            // Ads go at index 2, then wherever i minus the ads already placed is a multiple of the
            // frequency. With frequency 5 on a fresh list, i=2 inserts (lastAdIndex 3, adCount 1),
            // i=6 gives (6-1)%5==0, and i=12 gives (12-2)%5==0. Skipping i == lastAdIndex passes
            // over the ring the insert shifted right.
            if ((i != this.lastAdIndex && i >= adFrequence - 1 && (i - adCount) % adFrequence == 0) || i == 2) {
                Object adData = FeedAdCache.getInstance().getRingFeedAd();
                if (adData != null) {
                    if (adData instanceof TTFeedAd) {
                        TTFeedAd ttFeedAd = (TTFeedAd) adData;
                        RingItem adItem = new RingItem(String.valueOf(i), ttFeedAd);
                        items.add(i, adItem);
                    } else if (adData instanceof NativeUnifiedADData) {
                        NativeUnifiedADData nativeAd = (NativeUnifiedADData) adData;
                        RingItem adItem = new RingItem(String.valueOf(i), nativeAd);
                        items.add(i, adItem);
                    }
                    this.lastAdIndex = i + 1;
                    this.adCount++;
                }
            }
        }
        Logger.info("dev", TAG + " -> fillWithAdList" + " -> columnsId: " + columnId + ", adCount: " + adCount);

        // Renumbers every entry, ads included, from 1 so indexes stay consecutive after inserts.
        int index = 1;
        for (RingItem ringItem : items) {
            ringItem.setIndex(String.valueOf(index++));
        }

        // Posts a KeyedValue keyed by MainActivity's simple name, carrying the list ad type's
        // value, after each fill.
        EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.铃声列表信息流.getValue()));
    }

    public void loadFromServer() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryIndexRingListRingResp resp = null;

            private void showToastError(Exception e) {
                ToastUtils.showTipText(e.getMessage());
            }

            @Override
            public void onError(Exception e) {
                // The view gets the failed page, then the exception message is toasted through
                // AppExecutors with zero delay.
                if (mRootView != null) {
                    mRootView.showError(page, e);
                }
                AppExecutors.runOnMainDelayed(() -> {
                    showToastError(e);
                }, 0L);
            }

            @Override
            public void doInBackground() {
                resp = apiService.queryIndexRingList(String.valueOf(columnId), page, 20);
            }

            @Override
            public void onPostExecute() {
                if (mRootView != null) {
                    // A flagged reply with an empty or null list counts as an error for this page.
                    if (resp.isFlag() && resp.getList() != null && resp.getList().size() > 0) {
                        // Page 1 replaces whatever the cache load already showed and resets ad
                        // placement to match.
                        if (page == 1) {
                            items = new ArrayList<>();
                            lastAdIndex = 0;
                            adCount = 0;
                        }
                        items.addAll(resp.getList());
                        fillWithAdList();
                        mRootView.showRingItems(page, items);
                        mRootView.hasMore(resp.has_more());
                        // Without more data, page stays put, so the next call asks for the same
                        // page again.
                        if (resp.has_more()) {
                            page++;
                        }
                        if (page == 1 && fromCache) {
                            IndexCache.getInstance().saveRingList(resp);
                        }
                    } else {
                        mRootView.showError(page, null);
                    }
                } else {
                    // With no view attached, a non-empty server message is toasted together with
                    // its code and the column id.
                    if (!TextUtils.isEmpty(resp.getMsg())) {
                        ToastUtils.showTipText(resp.getMsg() + resp.getCode() + "," + columnId + ",https://api.example:4443");
                    }
                }
            }
        });
    }

}
