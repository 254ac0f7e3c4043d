/*
 * Loads themes page by page and keeps the merged list the view shows. doQueryThemeList requests
 * page mCurrPageIndex with 20 items. Page 1 replaces the list and later pages append to it;
 * fillWithAdList then inserts feed ads, and the view gets the new range and the has-more flag. The
 * page index advances only when the server reports more, and dropDown resets it to 1 for a
 * refresh.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.ThemeInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.ThemeListResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import ads.AdConfigManager;
import ads.FeedAdCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import app.session.CodeCheckSubscriber;

import app.event.KeyedValue;

import app.util2.Logger;
import app.util2.PrefsStore;

public class ThemeMainPresenter extends BasePresenter<ThemeMainContract.Model, ThemeMainContract.View> {
    RxErrorHandler mErrorHandler;

    private ThemeInfo mThemeInfo;
    private int mCurrPageIndex = 1;
    private List<ThemeInfo> mThemeList = new ArrayList<>();
    /**
     * Index in mThemeList where the next ad scan starts; reset to 0 along with a new first page.
     */
    private int mLastAdIndex;


    public ThemeMainPresenter(ThemeMainContract.Model model, ThemeMainContract.View rootView) {
        super(model, rootView);
    }

    public void doQueryThemeList() {
        Logger.info("neil", TAG + "-> doQueryThemeList");
        // The request runs on an IO thread and the callbacks on the main thread, where the view
        // may be touched; the compose step binds the stream to the view's lifecycle.
        mModel
                .doQueryThemeList(new BaseQueryReq(mCurrPageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<ThemeListResp>(mErrorHandler) {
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
                    public void onNext(ThemeListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Only a successful first page discards the old list, so a failed
                                // refresh keeps the previous themes.
                                if (mCurrPageIndex == 1) {
                                    mThemeList = new ArrayList<>();
                                    mLastAdIndex = 0;
                                }
                                int prevSize = mThemeList.size();
                                mThemeList.addAll(resp.getData());

                                fillWithAdList();

                                // addedSize counts the themes plus any inserted ads; 20 themes and
                                // 5 ads on page 1 give prevSize 0 and addedSize 25.
                                int addedSize = mThemeList.size() - prevSize;
                                mRootView.onSuccess(mThemeList, prevSize, addedSize);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    mCurrPageIndex++;
                                    Logger.info("neil", TAG + " -> doQueryThemeList -> currPageIndex: " + mCurrPageIndex + ", pageSize: " + 20);
                                }
                            } else {
                                // A false flag or null or empty data counts as failure, and the
                                // page index stays put, so the same page is asked for again.
                                mRootView.onFailed();
                            }
                        }
                    }
                });
    }

    public void dropDown() {
        mCurrPageIndex = 1;
        doQueryThemeList();
    }

    public void fillWithAdList() {
        try {
            if (AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                // load video ad,and add to list
                int frequence = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                // A stored 0 falls back to the default 5, as a stored 0 position does below to 4.
                if (frequence == 0) {
                    frequence = 5;
                }
                int position = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (position == 0) {
                    position = 4;
                }
                int firstPosition = position;

                // The bound is re-read on each pass and includes the size itself, so inserted ads
                // extend the scan. With 5 and 4 and a 20-theme first page, indexes 3, 8, 13, 18
                // and 23 get ads and the list ends at 25 entries, if the cache supplies an ad each
                // time.
                for (int i = mLastAdIndex; i <= mThemeList.size(); i++) {
                    if (i > 0) {
                        // The first ad lands at index firstPosition - 1, and later ones at each
                        // index where i + 1 - firstPosition is a positive multiple of frequence.
                        if ((i == firstPosition - 1) || ((i + 1) > firstPosition && ((i + 1) - firstPosition) % frequence == 0)) {
                            Object ttFeedAdObj = FeedAdCache.getInstance().getFeedAd();
                            // Without a TTFeedAd from the cache, the slot is skipped and keeps its
                            // theme.
                            if (ttFeedAdObj instanceof TTFeedAd) {
                                mLastAdIndex = i + 1;
                                mThemeInfo = new ThemeInfo();
                                TTFeedAd ttFeedAd = (TTFeedAd) ttFeedAdObj;
                                mThemeInfo.setTtFeedAd(ttFeedAd);
                                mThemeList.add(i, mThemeInfo);
                            }
                        }
                    }
                }
                // The next page's scan starts after every entry placed so far.
                mLastAdIndex = mThemeList.size();
                // The event goes out whenever the feature is enabled, even if no ad was inserted.
                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable e) {
            // Any failure while placing ads is printed and swallowed, so onNext still delivers the
            // themes.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
