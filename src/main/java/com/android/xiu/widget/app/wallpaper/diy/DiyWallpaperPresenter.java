/*
 * Sits between the fragment and the model. loadPreviewVideo fetches the preview URL off the main
 * thread and passes it to the view's onSuccess or onError. showSuccessOnUiThread shows the success
 * dialog, and saveWallpaperVideoDb records the applied wallpaper in the local database on a
 * background executor. View calls go through mRootView, which is null-checked before results are
 * delivered.
 */
package com.android.xiu.widget.app.wallpaper.diy;

import android.app.Activity;
import android.text.TextUtils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryDiyPreviewVideoResp;
import com.android.xiu.widget.widget.SuccessDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.mvp.BasePresenter;

import callback.ActionCallback;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import m4.DiyWallpaperApi;
import m4.DiyWallpaperView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.AppExecutors;

public class DiyWallpaperPresenter extends BasePresenter<DiyWallpaperApi, DiyWallpaperView> {

    /**
     * Passed to each CodeCheckSubscriber for error handling, and nulled in onDestroy.
     */
    RxErrorHandler errorHandler;


    public DiyWallpaperPresenter(DiyWallpaperApi api, DiyWallpaperView view) {
        super(api, view);
    }


    public void loadPreviewVideo() {
        if (mModel != null) {
            mModel.queryDiyPreviewVideo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        onSubscribeStart(disposable);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onStreamFinally())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new CodeCheckSubscriber<QueryDiyPreviewVideoResp>(errorHandler) {
                        @Override
                        public void onNext(QueryDiyPreviewVideoResp result) {
                            super.onNext(result);
                            if (mRootView != null) {
                                // A response counts as success only when its flag is set and data
                                // is present. Otherwise the view gets onError with null rather
                                // than a throwable.
                                if (result.isFlag() && result.getData() != null) {
                                    mRootView.onSuccess(result.getData().getPreviewVideoUrl());
                                } else {
                                    mRootView.onError(null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        }
    }

    /**
     * 设壁纸成功提示
     */
    private static void showSuccessDialog(Activity activity, ActionCallback callback) {
        try {
            String title = String.format(activity.getString(R.string.tip_set_slide_success), "壁纸");
            new SuccessDialog(activity, title, callback).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * UI线程显示设置成功弹窗
     */
    public void showSuccessOnUiThread(Activity activity, ActionCallback callback) {
        // Skips a null or finishing activity. The dialog is posted to the UI thread, so callers on
        // any thread can use this.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                showSuccessDialog(activity, callback);
            });
        }
    }

    /**
     * 保存壁纸
     */
    public void saveWallpaperVideoDb(Video video, String path, int type) {
        // The insert runs in the background, so the caller returns before the record exists.
        AppExecutors.executeInBackground(() -> {
            saveWallpaperRecord(video, type, path);
        });
    }

    private static void saveWallpaperRecord(Video video, int type, String localUrl) {
        int id = video.getId();
        String name = video.getName();

        // Type 0 replaces id, name and time: a video with id 42 is stored as -8888 under the
        // default name, with twice the current millisecond time.
        if (type == 0) {
            video.setTime(System.currentTimeMillis() * 2);
            id = -8888;
            name = "默认壁纸";
        }
        // These setters change the caller's Video before cloning, so the fragment's selectedVideo
        // keeps the new time and download URL.
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        // The stored record is the clone, tagged with the wallpaper tab type and the given local
        // path.
        video = video.clone(id, localUrl, EnumTabType.壁纸.getValue(), name);
        WallPaperDatabase.getInstance().getVideoDao().insert(video);
        // Runs after the insert, on the same background thread.
        WallpaperUtil.ChangeWallpaper(GlobalApp.getContext(), 0, new ArrayList<>());
    }

    private static void onStreamFinally() throws Exception {
    }

    private static void onSubscribeStart(Disposable disposable) throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
