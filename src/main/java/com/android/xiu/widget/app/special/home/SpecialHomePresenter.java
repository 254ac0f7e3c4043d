/*
 * Loads compilations page by page for a CompilationView and keeps every loaded page in one list.
 * dropDown resets to page 1, and fetchCompilationList requests the current page of 20 on the IO
 * scheduler and delivers the result on the main thread. A good, non-empty page is added to the
 * list (or replaces it on page 1) and passed to the view along with the more-data flag; the page
 * advances only when more data exists. Any other response or failure reaches the view as
 * onPageError for the current page.
 */
package com.android.xiu.widget.app.special.home;

import special.home.CompilationView;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.QueryCompilationListResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

import special.home.CompilationModel;

public class SpecialHomePresenter extends BasePresenter<CompilationModel, CompilationView> {
    /**
     * Package-visible so SpecialHomePresenter_MembersInjector can set it; cleared in onDestroy.
     */
    RxErrorHandler errorHandler;
    /**
     * Next page to request, starting at 1; only a successful page that reports more data moves it
     * forward.
     */
    private int page = 1;
    private List<CompilationInfo> compilations = new ArrayList<>();

    public SpecialHomePresenter(CompilationModel model, CompilationView rootView) {
        super(model, rootView);
    }

    public void dropDown() {
        try {
            // Resetting the page first makes onNext start a fresh list instead of appending.
            page = 1;

            fetchCompilationList();
        } catch (Exception e) {
            Logger.warnWithError("demo", TAG + " -> dropDown", e);
        }
    }

    public void fetchCompilationList() {
        BaseQueryReq queryRequest = new BaseQueryReq(page, 20);
        mModel.queryCompilationList(queryRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCompilationListResp>(errorHandler) {

                    @Override
                    public void onNext(QueryCompilationListResp resp) {
                        try {
                            super.onNext(resp);

                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Page 1 returning 20 items with more data leaves 20 in the list
                                // and sets the page to 2; page 2 then appends, giving 40. A
                                // refresh sets the page back to 1, so the next good response
                                // replaces the list.
                                if (page == 1) {
                                    compilations = new ArrayList<>();
                                }
                                compilations.addAll(resp.getData());

                                mRootView.onSuccess(compilations);
                                mRootView.hasMore(resp.has_more());
                                if (resp.has_more()) {
                                    page++;
                                }
                            } else {
                                // A false flag, null data or empty data goes to this subscriber's
                                // onError with a bare Throwable, so the view sees it as a page
                                // error.
                                onError(new Throwable());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The page here is still the requested one, since it advances only after a
                        // success.
                        if (mRootView != null) {
                            mRootView.onPageError(page, t);
                        }
                    }
                });
    }

    private static void showLoadingOnSubscribe(Disposable disposable) throws Exception {
    }

    private static void hideLoadingOnFinally() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
