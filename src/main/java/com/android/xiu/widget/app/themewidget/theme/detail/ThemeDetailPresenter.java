/*
 * Drives the theme detail screen. doQueryWidgetList fetches the widget list for a subject id
 * through the model on an IO thread and delivers the result on the main thread while the view's
 * lifecycle allows. It then reports success or failure to the view. saveWallpaperVideoDb writes
 * the chosen wallpaper video to WallPaperDatabase in the background and then calls
 * WallpaperUtil.ChangeWallpaper. mErrorHandler is set by field injection after construction and
 * cleared in onDestroy.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.WidgetListInfoReq;
import com.android.xiu.widget.model.resp.WidgetListResp;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.AppExecutors;
import app.util2.Logger;

public class ThemeDetailPresenter extends BasePresenter<ThemeDetailContract.Model, ThemeDetailContract.View> {
    /**
     * Package-private so that ThemeDetailPresenter_MembersInjector can assign it. The constructor
     * does not set it.
     */
    RxErrorHandler mErrorHandler;

    /**
     * Holds the latest successful list. Each success replaces it instead of adding to it.
     */
    private List<WidgetListInfo> mWidgetList = new ArrayList<>();

    public ThemeDetailPresenter(ThemeDetailContract.Model model, ThemeDetailContract.View rootView) {
        super(model, rootView);
    }

    public void doQueryWidgetList(int id) {
        Logger.info("casey", TAG + "-> doQueryWidgetList");
        Logger.info("casey", TAG + "-> mModel是否为空：" + mModel);
        // subscribeOn puts the request on the IO scheduler. observeOn moves the callbacks to the
        // main thread. The lifecycle compose ends the stream according to the root view's
        // lifecycle.
        mModel.doQueryWidgetList(new WidgetListInfoReq(id))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<WidgetListResp>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view may already be gone when the callback arrives, so it is checked
                        // before use.
                        if (mRootView != null) {
                            mRootView.onFailed();
                        }
                    }

                    @Override
                    public void onNext(WidgetListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Success needs the flag set and data that is neither null nor empty.
                            // For example, a set flag with an empty list still goes to onFailed.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                Logger.info("robin", "组件信息列表：" + resp.getData());
                                // A new list is built each time, so a list handed to the view
                                // earlier is never changed later.
                                mWidgetList = new ArrayList<>();
                                mWidgetList.addAll(resp.getData());
                                mRootView.onSuccess(mWidgetList);
                            } else {
                                mRootView.onFailed();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so this presenter keeps no reference to the handler after
        // teardown.
        this.mErrorHandler = null;
    }

    /**
     * When checkId is 0, currentVideo is also updated in place with twice the current time, and
     * the new row gets id -8888 and title "默认壁纸". Any other checkId becomes the new row's id, with
     * the current time and title "自动换壁纸". For example, checkId 5 gives a row with id 5.
     */
    public void saveWallpaperVideoDb(Video currentVideo, String saveTitle, int checkId){
        AppExecutors.executeInBackground(() -> {
            int videoId = checkId;
            String videoTitle;
            if (checkId == 0) {
                // Stores twice the current millis. For example, a clock of 1000 stores 2000, which
                // is larger than the plain timestamp the other branch writes at the same moment.
                currentVideo.setTime(System.currentTimeMillis() * 2);
                WallPaperDatabase.getInstance().getVideoDao().update(currentVideo);
                videoId = -8888;
                videoTitle = "默认壁纸";
            } else {
                currentVideo.setTime(System.currentTimeMillis());
                videoTitle = "自动换壁纸";
            }

            // TextUtils.isEmpty covers both null and "", so either case falls back to the overlay
            // URL before the copy is made.
            if (TextUtils.isEmpty(currentVideo.getDownloadUrl())) {
                currentVideo.setDownloadUrl(currentVideo.getVideoOverlayUrl());
            }

            // Builds the row to insert from currentVideo, using the id and titles chosen above and
            // EnumTabType.壁纸's value.
            Video saveVideo = currentVideo.clone(videoId, saveTitle, EnumTabType.壁纸.getValue(), videoTitle);
            Logger.info("casey", " -> 保存设置壁纸成功 : " + saveVideo.toString());
            WallPaperDatabase.getInstance().getVideoDao().insert(saveVideo);
            // Runs only after the insert has returned, on the same background thread.
            WallpaperUtil.ChangeWallpaper(GlobalApp.getAppContext(), 0, new ArrayList<>());
        });

    }
}
