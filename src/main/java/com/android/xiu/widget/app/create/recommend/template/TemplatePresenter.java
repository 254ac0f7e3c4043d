/*
 * Keeps the growing template list and the page counter, loads pages of 20 through TemplateService,
 * and reports each result to TemplateView. dropDown restarts at page 1 and resets the ad position.
 * loadTemplates appends each response (replacing the list on page 1), inserts feed ads with
 * fillWithAdList, sends the whole list on with its old size and added count, and moves to the next
 * page only while the server reports more. The request runs on the io scheduler, its results
 * arrive on the main thread, and it is bound to the view's lifecycle. A response without data ends
 * up in the view's onError.
 */
package com.android.xiu.widget.app.create.recommend.template;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.TemplateInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.req.QueryTemplatePageReq;
import com.android.xiu.widget.model.resp.TemplateResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import ads.AdConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import app.session.CodeCheckSubscriber;

import app.template2.TemplateService;
import app.template2.TemplateView;

import app.event.KeyedValue;

import ads.FeedAdCache;

import app.util2.Logger;
import app.util2.PrefsStore;

public class TemplatePresenter extends BasePresenter<TemplateService, TemplateView> {
    /**
     * Set by TemplatePresenter_MembersInjector and passed to each CodeCheckSubscriber; cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;

    private TemplateInfo adInfo;

    /**
     * The 1-based page the next loadTemplates call asks for.
     */
    private int pageIndex = 1;
    private int templateType = 1;
    /**
     * The list index where the next ad scan starts, so positions already scanned are not filled
     * again; each pass ends by setting it to the list size.
     */
    private int lastAdIndex;

    /**
     * The adapter is first built on this same list; page 1 swaps in a new list, which reaches the
     * adapter only through showTemplates.
     */
    private List<TemplateInfo> templates = new ArrayList<>();

    public void dropDown() {
        try {
            pageIndex = 1;
            lastAdIndex = 0;
            loadTemplates();
        } catch (Exception e) {
            Logger.warnWithError("alex", TAG + " -> dropDown", e);
        }
    }

    /**
     * Both settings fall back to their defaults (frequency 5, position 4) when stored as 0. With
     * those defaults ad slots are i = 3, 8, 13, 18 and so on, because i == 3 or (i - 3) % 5 == 0
     * for i >= 4. The loop bound is re-read after each insert, so 20 items grow to 25 with ads at
     * 3, 8, 13, 18 and 23, and the next page's scan starts at 25. A slot gets no ad when the cache
     * returns anything but a TTFeedAd.
     */
    public void fillWithAdList() {
        try {
            if (AdConfigManager.getInstance().isVideoListFeedEnabled()) {
                int frequence = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
                if (frequence == 0) {
                    frequence = 5;
                }
                int position = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
                if (position == 0) {
                    position = 4;
                }

                for (int i = lastAdIndex; i <= templates.size(); i++) {
                    if (i > 0 && (i == position - 1 || (i + 1 > position && (i + 1 - position) % frequence == 0))) {
                        Object adObj = FeedAdCache.getInstance().getFeedAd();
                        if (adObj instanceof TTFeedAd) {
                            lastAdIndex = i + 1;

                            adInfo = new TemplateInfo();
                            adInfo.setTtFeedAd((TTFeedAd) adObj);
                            templates.add(i, adInfo);
                        }
                    }
                }

                lastAdIndex = templates.size();
                // Posted after each pass whether or not an ad was inserted, keyed by
                // MainActivity's simple name.
                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public TemplatePresenter(TemplateService model, TemplateView rootView) {
        super(model, rootView);
    }

    /**
     * Returns the live list itself, so the adapter and the presenter share it until page 1
     * replaces it.
     */
    public List<TemplateInfo> getTemplateList() {
        return templates;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Asks for the current pageIndex with a page size of 20 and the type set by setTemplateType.
     */
    public void loadTemplates() {
        mModel.queryTemplatePage(new QueryTemplatePageReq(pageIndex, 20, templateType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<TemplateResp>(errorHandler) {
                    @Override
                    public void onNext(TemplateResp videoResp) {
                        super.onNext(videoResp);

                        if (mRootView != null) {
                            // Success needs flag true and non-empty data; anything else goes to
                            // onError, so an empty later page also shows the empty panel.
                            if (videoResp.isFlag() && videoResp.getData() != null && !videoResp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    templates = new ArrayList<>();
                                }
                                int originSize = templates.size();
                                templates.addAll(videoResp.getData());

                                fillWithAdList();
                                // The added count includes inserted ads: page 1 with 20 items and
                                // 5 ads gives originSize 0 and increaseSize 25.
                                int increaseSize = templates.size() - originSize;
                                mRootView.showTemplates(pageIndex, templates, originSize, increaseSize);
                                mRootView.hasMore(videoResp.has_more());
                                // Without has_more the counter stays put, so another load-more
                                // asks for the same page again.
                                if (videoResp.has_more()) {
                                    pageIndex++;
                                    Logger.info("alex", TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    // Left empty; all handling lives in onNext and onError.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Empty hooks for doOnSubscribe and doFinally; both declare throws Exception to fit RxJava's
     * Consumer and Action signatures.
     */
    private static void onRequestStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinish() throws Exception {
    }
}
