/*
 * Loads pages of MouldInfo for MouldView and keeps the growing list. requestMoulds asks for 20
 * items per page on the io scheduler, delivers on the main thread and binds the stream to the
 * view's lifecycle. Page 1 starts a new list, later pages append, and the view gets the whole list
 * plus the range of new items. errorHandler is set from outside through MyWidgetDaoHelper.
 */
package com.android.xiu.widget.app.create.mould;

import com.android.xiu.widget.model.entity.MouldInfo;
import com.android.xiu.widget.model.req.QueryMouldReq;
import com.android.xiu.widget.model.resp.QueryMouldResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mould.MouldService;
import mould.MouldView;

import app.session.CodeCheckSubscriber;

public class MouldPresenter extends BasePresenter<MouldService, MouldView> {

    RxErrorHandler errorHandler;
    /**
     * Replaced by a new list on page 1, so anyone holding a reference from an earlier
     * getMouldInfos call keeps the old contents.
     */
    private List<MouldInfo> mouldList = new ArrayList<>();

    public MouldPresenter(MouldService service, MouldView view) {
        super(service, view);
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    private static void onRequestFinished() throws Exception {
    }

    public void requestMoulds(int pageIndex) {
        // Page size is fixed at 20.
        QueryMouldReq req = new QueryMouldReq(pageIndex, 20);
        mModel.queryMould(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRequestFinished())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryMouldResp>(errorHandler) {
                    @Override
                    public void onNext(QueryMouldResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A false flag or null or empty data goes to onError(null), so the
                            // view never receives an empty success.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Uses the captured argument, so only a request for page 1 starts
                                // over.
                                if (pageIndex == 1) {
                                    mouldList = new ArrayList<>();
                                }
                                int oldSize = mouldList.size();
                                mouldList.addAll(resp.getData());
                                // Example: 20 items already loaded and a page of 20 more gives
                                // onSuccess(list, 20, 20).
                                int addCount = mouldList.size() - oldSize;
                                mRootView.onSuccess(mouldList, oldSize, addCount);
                                mRootView.hasMore(resp.has_more());
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The error goes to the view after the superclass has handled it.
                        super.onError(ex);
                        if (mRootView != null) {
                            mRootView.onError(ex);
                        }
                    }
                });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MouldInfo> getMouldInfos() {
        return mouldList;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on destroy. A request made after this would subscribe with null.
        this.errorHandler = null;
    }
}
