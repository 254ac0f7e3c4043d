/*
 * Loads templates page by page for the view and keeps the accumulated list and the next page
 * number between calls. dropDown restarts at page 1 and loadPage fetches the current page, 20
 * items per request, for the category set through setCategoryId. Each good page is appended and
 * shown; a failed, flagged-off or empty response reaches the view's onError instead.
 */
package com.android.xiu.widget.app.wallpaper.cp.home;

import app.zendania.ZendaNiaHomeApi;
import app.zendania.ZendaNiaHomeView;

import com.android.xiu.widget.model.entity.QrTemplate;
import com.android.xiu.widget.model.req.QueryQrTemplatePageReq;
import com.android.xiu.widget.model.resp.QrTemplateResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class ZendaNiaHomePresenter extends BasePresenter<ZendaNiaHomeApi, ZendaNiaHomeView> {

    @Inject
    RxErrorHandler errorHandler;

    /**
     * Page the next loadPage requests; advanced only after a page that reports more.
     */
    private int pageIndex = 1;
    private int categoryId = 1;
    private List<QrTemplate> templates = new ArrayList<>();


    public ZendaNiaHomePresenter(ZendaNiaHomeApi model, ZendaNiaHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Empty hooks; they declare throws Exception to fit the RxJava callback types used in
     * loadPage.
     */
    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void dropDown() {
        try {
            // Resetting first makes the response handler start a fresh list instead of appending.
            this.pageIndex = 1;
            loadPage();

        } catch (Exception e) {
            Logger.warnWithError("robin", TAG + " -> dropDown", e);
        }
    }

    public List<QrTemplate> getTemplates() {
        return templates;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;

    }


    public void loadPage() {
        // The request runs on the io scheduler and results are delivered on the Android main
        // thread, where the view can be updated.
        mModel.queryZendaNiaHome(new QueryQrTemplatePageReq(pageIndex, 20, categoryId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new CodeCheckSubscriber<QrTemplateResp>(errorHandler) {
                    @Override
                    public void onNext(QrTemplateResp result) {
                        super.onNext(result);

                        if (mRootView == null) {
                            return;
                        }
                        if (result.isFlag() && result.getData() != null && !result.getData().isEmpty()) {
                            // Page 1 replaces the list object rather than clearing it, so anything
                            // still holding the old list keeps the previous contents.
                            if (pageIndex == 1) {
                                templates = new ArrayList<>();
                            }
                            // Example: 20 items held and 15 arrive, so start is 20 and size 15; on
                            // page 1 start is 0.
                            int lastUpdateStartPosition = templates.size();
                            templates.addAll(result.getData());
                            int lastUpdateSize = templates.size() - lastUpdateStartPosition;
                            mRootView.showTemplates(pageIndex, templates, lastUpdateStartPosition, lastUpdateSize);
                            mRootView.hasMore(result.has_more());

                            if (result.has_more()) {
                                pageIndex++;
                                Logger.info("robin", ZendaNiaHomePresenter.this.TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex + ", pageSize: " + 20);
                            }
                        } else {
                            // A false flag or null or empty data is handled like a failed request,
                            // so the view shows its empty state.
                            onError(new Throwable());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may already be released, so it is only told about the error
                        // while mRootView is still set.
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
