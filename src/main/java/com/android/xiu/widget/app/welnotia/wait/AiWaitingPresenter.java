/*
 * Fetches the generation result for AiWaitingActivity and turns it into one showAiResult call.
 * queryImgResult picks the model request by origin, runs it on the io scheduler, delivers it on
 * the main thread and ties the subscription to the view's lifecycle. A response without the flag
 * or data, and any error, becomes status 0 with a busy message, which makes the view show that
 * message and close.
 */
package com.android.xiu.widget.app.welnotia.wait;

import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.resp.QueryImgResultResp;
import com.jess.arms.mvp.BasePresenter;

import welnotia.AiWaitingApi;
import welnotia.AiWaitingView;

import app.session.CodeCheckSubscriber;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class AiWaitingPresenter extends BasePresenter<AiWaitingApi, AiWaitingView> {
    /**
     * Set through AiWaitingPresenter_MembersInjector, passed to CodeCheckSubscriber and cleared in
     * onDestroy.
     */
    RxErrorHandler mErrorHandler;

    public AiWaitingPresenter(AiWaitingApi model, AiWaitingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Both hooks are empty, so doOnSubscribe and doFinally add no behaviour.
     */
    private static void onSubscribeStart(Disposable s) throws Exception {
    }

    private static void onFinallyComplete() throws Exception {
    }

    /**
     * An origin of 1 uses queryAiImgResult and any other value uses submitAiImgResult; both carry
     * the same AiImgResultReq built from requestId.
     */
    public void queryImgResult(String requestId,int from) {
        Logger.info("robin", TAG + " -> queryImgResult :  requestId : " + requestId );

        (from == 1 ? mModel.queryAiImgResult(new AiImgResultReq(requestId)) :
                mModel.submitAiImgResult(new AiImgResultReq(requestId)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(AiWaitingPresenter::onSubscribeStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyComplete())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryImgResultResp>(mErrorHandler) {

                    @Override
                    public void onNext(QueryImgResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Only a flagged response with data forwards its status, message,
                            // image URL and video unchanged.
                            if (resp.isFlag() && resp.getData() != null) {
                                int status = resp.getData().getStatus();
                                mRootView.showAiResult(status,resp.getData().getReturn_msg(),resp.getData().getImgUrl(),resp.getData().getVideo());
                            } else {
                                mRootView.showAiResult(0,"网络繁忙，请稍后再试!",null,null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showAiResult(0,"网络繁忙，请稍后再试!",null,null);
                        }
                    }
                });
    }
}
