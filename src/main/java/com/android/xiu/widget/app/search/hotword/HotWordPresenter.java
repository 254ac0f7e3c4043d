/*
 * Fetches hot words on an IO thread, switches back to the main thread and reports to HotWordView,
 * keeping every accepted result in one list that the fragment's adapter also holds. A response
 * counts only when it is non-null, flagged and has non-empty data. Failures reach the view's
 * no-argument onError. Requests are bound to the view's lifecycle and do nothing when the model is
 * null.
 */
package com.android.xiu.widget.app.search.hotword;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.search3.HotWordApi;
import app.search3.HotWordView;

public class HotWordPresenter extends BasePresenter<HotWordApi, HotWordView> {
    /**
     * Filled by HotWordPresenterInjector, passed to each subscriber, and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;

    /**
     * Never cleared here, so results pile up: one dynamic load of 5 items followed by a second of
     * 3 gives a list of 8.
     */
    private List<Video> videos = new ArrayList<>();

    public HotWordPresenter(HotWordApi model, HotWordView rootView) {
        super(model, rootView);
    }

    public void loadDynamicHotWords() {
        if (mModel != null) {
           mModel.queryVideos(new BaseReq()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null && resp != null && resp.isFlag()
                                    && resp.getData() != null && !resp.getData().isEmpty()) {
                                videos.addAll((Collection) resp.getData());
                                // The same list instance is passed each time, so the view receives
                                // the accumulated items, not just this response.
                                mRootView.onSuccess(videos);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                            // Only the view's no-argument onError is used; the throwable itself is
                            // not passed on.
                            if (mRootView != null) {
                                mRootView.onError();
                            }
                        }
                    });
        }
    }

    public void loadStaticHotWords() {
        if (mModel != null) {
           mModel.queryMoreVideos(new BaseReq()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryVideoResp resp) {
                            super.onNext(resp);
                            if (mRootView !=null && resp != null && resp.isFlag()
                                    && resp.getData() != null && !resp.getData().isEmpty()) {
                                videos.addAll((Collection) resp.getData());
                                mRootView.onSuccess(videos);
                            }
                        }

                        @Override
                        public void onError(Throwable ex) {
                            if (mRootView != null) {
                                mRootView.onError();
                            }
                        }
                    });
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Video> getHotWords() {
        return videos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the parent teardown so the handler is no longer referenced.
        this.errorHandler = null;
    }
}
