/*
 * Runs the hot-topic screen. Pages of videos are fetched from the model on an IO thread and handed
 * to the view on the main thread. Collect toggles are sent to the server, and their outcome is
 * written to the local collection database on a background executor. Every network result goes
 * through a CodeCheckSubscriber built with the injected error handler, which onDestroy later
 * clears with the other injected references.
 */
package com.android.xiu.widget.app.hottopic;

import com.jess.arms.integration.AppManager;

import android.app.Application;

import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumShareType;
import com.android.xiu.widget.model.req.DeleteCollectReq;
import com.android.xiu.widget.model.req.HotTopicReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import app.hottopic.HotTopicService;
import app.hottopic.HotTopicView;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.logging.LogReporter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.AppExecutors;
import app.util2.Logger;

public class HotTopicPresenter extends BasePresenter<HotTopicService, HotTopicView> {

    public HotTopicPresenter(HotTopicService hotTopicService, HotTopicView hotTopicView) {
        super(hotTopicService, hotTopicView);
    }

    /**
     * Checked stamps the video with the current time in milliseconds before the remote save.
     * Unchecked goes straight to removal, which can skip the server when the video has no server
     * id.
     */
    public void collectVideo(boolean checked, Video video) {
        if (checked) {
            video.setTime(System.currentTimeMillis());
            saveCollect(video);
        } else {
            deleteCollect(video);
        }
    }

    /**
     * The view gets the list only when the response flag is set and the list is non-empty. It gets
     * null in every other case, including errors, so null stands for both an empty page and a
     * failure.
     */
    public void loadHotTopics(int page) {
        // subscribeOn puts the request on the IO pool, and observeOn moves the callbacks to the
        // main thread so the view can be touched. The lifecycle binding ends the stream with the
        // view's lifecycle.
        mModel.queryHotTopic(new HotTopicReq(page))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(HotTopicPresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HotTopicPresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryVideoResp videoRes) {
                        // Any exception from the base check or from the view is printed and
                        // swallowed here, so it never reaches onError.
                        try {
                            super.onNext(videoRes);
                            List<Video> videos = videoRes.getData();
                            // Example: flag true with three videos passes those three on, while
                            // flag true with an empty list, or flag false, falls through to
                            // onSuccess(null).
                            if (videoRes.isFlag() && (videos != null && !videos.isEmpty())) {
                                mRootView.onSuccess(videos);
                                return;
                            }
                            mRootView.onSuccess(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base handler runs, the view is still called with null, so it
                        // learns that the load ended even on failure.
                        super.onError(t);
                        mRootView.onSuccess(null);
                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }


    /**
     * Returns at once for a null video; otherwise a log builder is created and its sync path is
     * set.
     */
    public void logPlayClick(Video video) {
        if (video == null)
            return;
        LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance());
        builder.syncPathBuilder();

    }

    public void logShareClick(Video video) {
        LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance());
        // kind takes the ordinal of SHARE, so reordering the TAB_OPERATE constants changes the
        // logged value.
        builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SHARE.ordinal()).duration(0);
    }

    public void shareVideo(Video video, int shareTo) {
        LogReporter.LogBuilder builder = new LogReporter.LogBuilder(LogReporter.getInstance());
        builder.syncPathBuilder().kind(LogEnums.TAB_OPERATE.SHARE.ordinal()).duration(0);
        if (shareTo == EnumShareType.QQ好友.getValue()) {

        } else if (shareTo == EnumShareType.QQ空间.getValue()) {


        } else if (shareTo == EnumShareType.微信好友.getValue()) {


        } else if (shareTo == EnumShareType.微信朋友圈.getValue()) {


        } else if (shareTo == EnumShareType.保存本地.getValue()) {

        }

    }

    /**
     * A related id of 0 means the video has no server record, so only the local step runs.
     * Otherwise the server delete is sent, and the local step follows any non-null response
     * whether or not its flag is set.
     */
    private void deleteCollect(Video video) {
        try {
            if (video.getRelatedId() == 0) {
                saveCollectLocal(video);
                return;
            }
            mModel.deleteCollect(new DeleteCollectReq(video.getRelatedId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResp baseRes) {
                            super.onNext(baseRes);
                            if (baseRes != null) {
                                saveCollectLocal(video);
                                Logger.info("jordan", TAG + " -> onNext " + baseRes.isFlag());
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        } catch (Throwable e) {
            // Catches failures thrown while building or subscribing, such as a null video;
            // failures of the request itself arrive in onError instead.
            Logger.warnWithError("jordan", TAG + " -> deleteCollect ", e);
        }
    }

    /**
     * Only a response with its flag set updates the video. The local step runs after a flagged
     * success and also after an error.
     */
    private void saveCollect(Video video) {
        try {
            mModel.saveCollect(new SaveCollectReq(video))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResp baseRes) {
                            super.onNext(baseRes);
                            if (baseRes != null && baseRes.isFlag()) {
                                // The returned data is unboxed as a double and truncated to an
                                // int, so 57.0 becomes related id 57, which a later deleteCollect
                                // then sends to the server.
                                video.setRelatedId((int) (double) baseRes.getData());
                                video.setIsCollect(true);
                                // deleteCollectLocal inserts the video into the local collection
                                // table.
                                deleteCollectLocal(video);
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // The same local insert runs on failure, so the local table receives
                            // the video whether or not the server accepted it.
                            deleteCollectLocal(video);
                        }
                    });
        } catch (Throwable e) {
            Logger.warnWithError("jordan", TAG + " -> saveCollect ", e);
        }
    }

    /**
     * Moves the DAO delete off the main thread, since the collect subscribers call this from
     * main-thread callbacks.
     */
    private void saveCollectLocal(Video video) {
        AppExecutors.executeInBackground(() -> saveCollectToDb(video));
    }

    /**
     * Moves the DAO insert off the main thread for the same reason.
     */
    private void deleteCollectLocal(Video video) {
        AppExecutors.executeInBackground(() -> deleteCollectFromDb(video));
    }

    private void saveCollectToDb(Video video) {
        // Any database failure is logged and dropped, so a failed delete leaves the local table
        // unchanged without telling the caller.
        try {
            CollectionDatabase.getInstance().collectionDao().delete(video);
        } catch (Throwable e) {
            Logger.warnWithError("jordan", TAG + " -> saveCollectToDb ", e);
        }
    }

    private void deleteCollectFromDb(Video video) {
        // Any failure of the insert is logged and dropped in the same way.
        try {
            CollectionDatabase.getInstance().collectionDao().insert(video);
        } catch (Throwable e) {
            Logger.warnWithError("jordan", TAG + " -> saveCollectToDb ", e);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected references are cleared so that the
        // presenter stops holding the application and managers.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mCacheManager = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Package-private so that HotTopicPresenter_MembersInjector, in the same package, can assign
     * these fields.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    AppManager mCacheManager;
    com.jess.arms.http.imageloader.ImageLoader mAppManager;
}
