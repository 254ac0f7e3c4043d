/*
 * Loads QR templates page by page for the home view and keeps every loaded page in one list.
 * dropDown resets to page one before requesting. requestTemplates asks for the current page, 20 at
 * a time, tagged with the source type. Successful pages go to the view with the range just added.
 * Request failures and empty or unflagged responses go to the view's onError.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import com.android.xiu.widget.model.entity.QrTemplate;
import com.android.xiu.widget.model.req.QueryQrTemplatePageReq;
import com.android.xiu.widget.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BasePresenter;

import app.session.CodeCheckSubscriber;
import app.wallpaper3.JalnoNorHomeApi;
import app.wallpaper3.JalnoNorHomeView;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class JalnoNorHomePresenter extends BasePresenter<JalnoNorHomeApi, JalnoNorHomeView> {
    RxErrorHandler errorHandler;
    /**
     * Page to fetch next, starting at 1. It moves forward only after a page arrives with has_more
     * set.
     */
    private int pageIndex = 1;
    private int sourceType = 1;
    /**
     * Handed to the fragment's adapter at setup, and replaced by a new list whenever page one
     * loads.
     */
    private List<QrTemplate> templates = new ArrayList<>();

    public JalnoNorHomePresenter(JalnoNorHomeApi model, JalnoNorHomeView view) {
        super(model, view);
    }

    public void dropDown() {
        // The try only covers building and subscribing the request; request errors arrive later in
        // the subscriber's onError.
        try {
            pageIndex = 1;
            requestTemplates();
        } catch (Exception e) {
            Logger.warnWithError("sam", TAG + " -> dropDown", e);
        }
    }

    public List<QrTemplate> getTemplateList() {
        return templates;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void requestTemplates() {
        // The request runs on the io scheduler and results come back on the main thread.
        // bindToLifecycle ties the subscription to the view's lifecycle so it is disposed with it.
        mModel.queryQrTemplates(new QueryQrTemplatePageReq(pageIndex, 20, sourceType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeRequest(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QrTemplateResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(QrTemplateResp qrTemplateResp) {
                        super.onNext(qrTemplateResp);
                        if (null == mRootView) {
                            return;
                        }
                        // A false flag, null data and empty data are all sent down the error path,
                        // so the view shows its empty panel rather than receiving an empty list.
                        if (!qrTemplateResp.isFlag() || qrTemplateResp.getData() == null || qrTemplateResp.getData().isEmpty()) {
                            onError(new Throwable());
                        } else {
                            // A new list is made rather than clearing the old one, so the list the
                            // adapter received earlier is left untouched.
                            if (pageIndex == 1) {
                                templates = new ArrayList<>();
                            }
                            // For example, with 20 items held and 20 returned, positionStart is 20
                            // and offset is 20, which is the exact range just appended.
                            int positionStart = templates.size();
                            templates.addAll(qrTemplateResp.getData());
                            int offset = templates.size() - positionStart;
                            mRootView.showQrTemplates(pageIndex, templates, positionStart, offset);
                            mRootView.hasMore(qrTemplateResp.has_more());
                            // When no more pages exist, pageIndex stays put, so a further
                            // load-more asks for that same page again.
                            if (qrTemplateResp.has_more()) {
                                pageIndex++;
                                Logger.info("sam", TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex + ", pageSize: 20");
                            }
                        }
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

    private static void onRequestFinished() throws Exception {

    }

    private static void onSubscribeRequest(Disposable disposable) throws Exception {

    }
}
