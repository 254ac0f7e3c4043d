/*
 * Loads the rank list for the fragment. It asks the model for one response, runs the request on
 * the io scheduler, delivers the result on the main thread and ties the subscription to the view's
 * lifecycle. A response counts as success only when its flag is true and its data is a non-empty
 * list. Every other outcome, including transport errors, reaches the view's onError. errorHandler
 * is set by FunctionRankPresenter_MembersInjector and cleared in onDestroy.
 */
package com.android.xiu.widget.app.wallpaper.rank;

import app.welsara.FunctionRankContractView;
import app.welsara.FunctionRankDataApi;
import app.session.CodeCheckSubscriber;

import com.android.xiu.widget.model.entity.ColumnTab;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.FunctionRankResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FunctionRankPresenter extends BasePresenter<FunctionRankDataApi, FunctionRankContractView> {

    /**
     * Filled by the members injector after construction and passed as it stands to the subscriber
     * in loadRankList.
     */
    RxErrorHandler errorHandler;

    private List<ColumnTab> columns = new ArrayList<>();

    public FunctionRankPresenter(FunctionRankDataApi model, FunctionRankContractView rootView) {
        super(model, rootView);
    }

    private static void startLoading(Disposable disposable) throws Exception {
    }

    private static void stopLoading() throws Exception {
    }

    /**
     * Each call starts its own request with a new BaseReq. Calls are not merged, so two quick
     * calls produce two callbacks to the view.
     */
    public void loadRankList() {
        this.mModel.fetchFunctionRank(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> startLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> stopLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(this.mRootView))
                .subscribe(new CodeCheckSubscriber<FunctionRankResp>(this.errorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, and the view is told
                        // afterwards.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onNext(FunctionRankResp t) {
                        super.onNext(t);
                        if (mRootView != null) {
                            // Example: flag true with an empty list goes to onError(null), and so
                            // does flag false with any data.
                            if (t.isFlag() && t.getData() != null && !t.getData().isEmpty()) {
                                mRootView.onSuccess(t.getData());
                            } else {
                                mRootView.onError(null);
                            }

                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

}
