package com.android.xiu.widget.app.search.hotsearch;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.QueryHotColumnsReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import hotsearchcontract.HotSearchContractModel;
import hotsearchcontract.HotSearchContractView;

/**
 * Each subscriber is built with the current rxErrorHandler, so the injector must set it before
 * loadHotColumns runs.
 */
public class HotSearchPresenter extends BasePresenter<HotSearchContractModel, HotSearchContractView> {
    RxErrorHandler rxErrorHandler;

    /**
     * Never cleared: two loads returning [a, b] and then [c] hand the view [a, b, c] on the second
     * call.
     */
    private List<Video> videoList = new ArrayList<>();

    public HotSearchPresenter(HotSearchContractModel model, HotSearchContractView rootView) {
        super(model, rootView);
    }

    /**
     * Requests on an IO thread and handles the result on the main thread, tied to the view's
     * lifecycle.
     */
    public void loadHotColumns(int columnsId) {
        if (mModel != null) {
            mModel.getVideosByHotColumns(new QueryHotColumnsReq(columnsId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            // A null, unflagged or empty response is ignored silently, with no
                            // callback to the view.
                            if (null != mRootView && null != resp && resp.isFlag() && null != resp.getData() && !resp.getData().isEmpty()) {
                                videoList.addAll(resp.getData());
                                // Passes the same list instance on every call, so the view sees
                                // all items loaded so far.
                                mRootView.onSuccess(videoList);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // This override does not call super.onError, so the view's no-arg
                            // onError is the only reaction to a failure that this code shows.
                            if (null != mRootView) {
                                mRootView.onError();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so a subscriber created after destroy would get a null
        // handler.
        rxErrorHandler = null;
    }

}
