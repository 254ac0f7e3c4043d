/*
 * Loads a theme's videos and its similar themes through the model and reports the results to the
 * view. Each load runs the request on the io scheduler, delivers on the main thread, and ends with
 * the view's lifecycle. Each subscribes with a CodeCheckSubscriber built on errorHandler, so that
 * field should be set before the first load. Successful video responses are appended to videos,
 * which getVideoList also hands out.
 */
package com.android.xiu.widget.app.hotrank.list;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.HotThemeReq;
import com.android.xiu.widget.model.resp.QueryHotThemeListResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.hotrank2.HotRankView;
import app.hotrank2.HotThemeModel;

public class HotRankListPresenter extends BasePresenter<HotThemeModel, HotRankView> {
    /**
     * Set from outside by HotRankListPresenter_MembersInjector and set to null in onDestroy.
     */
    RxErrorHandler errorHandler;
    private List<Category> categories = new ArrayList();
    /**
     * Grows with each successful video response and is not cleared anywhere in this class. The
     * same list object goes to the view and to getVideoList callers.
     */
    private List<Video> videos = new ArrayList<>();

    public HotRankListPresenter(HotThemeModel model, HotRankView view) {
        super(model, view);
    }

    public void loadVideos(int themeId) {
        HotThemeReq req = new HotThemeReq(themeId);
        // The theme id is wrapped in a new HotThemeReq for each call.
        mModel.queryHotThemeVideos(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> beginVideoRequest(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> endVideoRequest())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp res) {
                        super.onNext(res);
                        if (mRootView != null) {
                            // A response counts only when it is flagged and its data is non-null
                            // and non-empty. For example, a true flag with an empty list goes to
                            // showMessage with the server's message, which also stops the loading
                            // animation.
                            if (res.isFlag() && res.getData() != null && !res.getData().isEmpty()) {
                                videos.addAll(res.getData());
                                // The whole accumulated list is passed to the view, not only this
                                // response's items.
                                mRootView.onSuccess(videos);
                            } else {
                                mRootView.showMessage(res.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view gets the throwable and hides its
                        // loading state.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load started after this would pass a null errorHandler to CodeCheckSubscriber.
        this.errorHandler = null;
    }

    public List<Video> getVideoList() {
        return videos;
    }

    private static void beginVideoRequest(Disposable disposable) throws Exception {

    }

    private static void endVideoRequest() throws Exception {

    }

    public void loadThemes(int themeId) {
        HotThemeReq req = new HotThemeReq(themeId);
        mModel.queryHotThemeList(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> beginThemeRequest(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> endThemeRequest())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryHotThemeListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryHotThemeListResp res) {
                        super.onNext(res);
                        if (mRootView != null) {
                            // The same success rule as for videos: flagged, non-null and
                            // non-empty.
                            if (res.isFlag() && res.getData() != null && !res.getData().isEmpty()) {
                                mRootView.showHotThemes(res.getData());
                            } else {
                                // An unsuccessful or empty theme response is turned into an error,
                                // so it takes the same path as a network failure.
                                onError(new Throwable());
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
                            // Theme failures only hide the similar section. They show no message
                            // and do not stop the loading animation.
                            mRootView.onLoadComplete();
                        }
                    }
                });
    }

    private static void beginThemeRequest(Disposable disposable) throws Exception {

    }

    private static void endThemeRequest() throws Exception {

    }

}
