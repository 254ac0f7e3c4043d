/*
 * Drives paged loading of the widget list. doQueryWidgetList requests page mCurrPageIndex with a
 * page size of 20 on the IO scheduler, delivers on the main thread bound to the view's lifecycle,
 * and appends the results to mWidgetList. On page 1 the list is rebuilt and fillWithAdList splices
 * in ad entries before the view learns which range was added. dropDown resets the page and the ad
 * cursor and refetches. The page index advances only when a response reports more data.
 */
package com.android.xiu.widget.app.themewidget.widget;

import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.AppWidgetListResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import com.jess.arms.utils.RxLifecycleUtils;

import ads.AdConfigManager;
import ads.FeedAdCache;

import app.session.CodeCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class WidgetPresenter extends BasePresenter<WidgetContract.Model, WidgetContract.View> {
    /**
     * Set after construction by WidgetPresenter_MembersInjector and handed to each subscriber;
     * nulled in onDestroy.
     */
    RxErrorHandler mErrorHandler;

    //组件列表
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();

    //当前页
    private int mCurrPageIndex = 1;

    //最后一个广告的位置
    private int mLastAdIndex;

    //（对象）列表页面信息流
    private WidgetListInfo mWidgetListInfo;

    public WidgetPresenter(WidgetContract.Model model, WidgetContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询列表
     */
    public void doQueryWidgetList() {
        Logger.info("robin", TAG + "-> doQueryThemeList");
        // The page size 20 appears both here and in the log line below, so changing it means
        // editing both.
        mModel.doQueryWidgetList(new BaseQueryReq(mCurrPageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<AppWidgetListResp>(mErrorHandler) {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onNext(AppWidgetListResp loginResp) {
                        super.onNext(loginResp);
                        if (mRootView != null) {
                            // A false flag, null data or an empty page all count as failure, so a
                            // refresh that returns nothing leaves the old list in place and
                            // reports onFailed.
                            if (loginResp.isFlag() && loginResp.getData() != null && !loginResp.getData().isEmpty()) {
                                if (mCurrPageIndex == 1) {
                                    // Uses a new list rather than clear(), so the list object
                                    // handed to the view earlier is not changed by later pages.
                                    mWidgetList = new ArrayList<>();
                                }

                                int insertStartPos = mWidgetList.size();
                                mWidgetList.addAll(loginResp.getData());

                                //填充广告至列表中
                                if (mCurrPageIndex == 1) {
                                    fillWithAdList();
                                }
                                // insertStartPos is taken before appending and addedSize after ad
                                // filling, so together they cover exactly this page. For example,
                                // page 1 brings 20 items and 3 ads go in, giving start 0 and count
                                // 23; page 2 with 20 items then gives start 23 and count 20.
                                int addedSize = mWidgetList.size() - insertStartPos;
                                mRootView.onSuccess(mWidgetList, insertStartPos, addedSize);
                                mRootView.hasMore(loginResp.has_more());
                                // When has_more is false the index stays put, so another call
                                // requests the same page again.
                                if (loginResp.has_more()) {
                                    //当前页自增
                                    mCurrPageIndex ++;
                                    Logger.info("robin", TAG + " -> doQueryThemeList -> currPageIndex: " + mCurrPageIndex + ", pageSize: 20");
                                }
                            } else {
                                mRootView.onFailed();
                            }
                        }
                    }
                });
    }

    /**
     * 下拉刷新
     */
    public void dropDown() {
        // mLastAdIndex must reset too; otherwise fillWithAdList would start scanning past slots 4,
        // 5 and 10 and insert no ads.
        mCurrPageIndex = 1;
        mLastAdIndex = 0;
        doQueryWidgetList();
    }

    /**
     * 填充广告至组件列表
     */
    public void fillWithAdList() {
        // Any exception from the ad cache or the ad types is caught and printed, so it does not
        // stop onSuccess from being sent.
        try {
            Logger.info("robin", " -> fillWithAdList");

            // When the feed flag is off, nothing is inserted and mLastAdIndex keeps its value.
            if (AdConfigManager.getInstance().isRingListFeedEnabled()) {
                Logger.info("robin", " -> fillWithAdList mLastAdIndex : " + mLastAdIndex);
                // The bound re-reads the size on each pass and includes it, so an ad can go at the
                // end, and each insertion shifts later items. With 20 items and an ad for every
                // slot, ads land at 4, 5 and 10 and the list ends at 23; with only 4 items, ads
                // land at 4 and 5.
                for (int i = mLastAdIndex; i <= mWidgetList.size(); i ++) {
                    if ((i == 4 || i == 5 || i == 10)) {
                        // Takes one ad from the cache per slot. A null, or an object of none of
                        // the three handled types, leaves the slot without an ad and the scan goes
                        // on.
                        Object adObj = FeedAdCache.getInstance().getRingFeedAd();
                        if (adObj != null) {
                            if (adObj instanceof TTFeedAd) {
                                // Points past this ad, although the value is replaced by the list
                                // size once the scan ends.
                                mLastAdIndex = i + 1;
                                // Each ad gets its own WidgetListInfo; the field keeps only the
                                // most recent one.
                                mWidgetListInfo = new WidgetListInfo();
                                mWidgetListInfo.setTtFeedAd((TTFeedAd) adObj);

                                Logger.info("robin", " -> fillWithAdList add : " + i);

                                mWidgetList.add(i, mWidgetListInfo);
                            }else if (adObj instanceof NativeUnifiedADData) {
                                mLastAdIndex = i + 1;
                                mWidgetListInfo = new WidgetListInfo();
                                mWidgetListInfo.setGdtFeedAD((NativeUnifiedADData) adObj);

                                Logger.info("robin", " -> fillWithAdList add : " + i);

                                mWidgetList.add(i, mWidgetListInfo);
                            }else if (adObj instanceof KsNativeAd) {
                                mLastAdIndex = i + 1;
                                mWidgetListInfo = new WidgetListInfo();
                                mWidgetListInfo.setKsFeedAd((KsNativeAd) adObj);

                                Logger.info("robin", " -> fillWithAdList add : " + i);

                                mWidgetList.add(i, mWidgetListInfo);
                            }
                        }
                    }
                }
                //刷新mLastAdIndex
                mLastAdIndex = mWidgetList.size();
                Logger.info("robin", TAG + " -> post 列表页信息流");
            }
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
