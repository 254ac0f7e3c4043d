/*
 * Presenter for the template operation screen, which turns view actions into
 * TemplateOperationService requests and reports each result back through TemplateOperationView
 * callbacks. Each network call subscribes on the io scheduler and delivers results on the main
 * thread. A CodeCheckSubscriber built with rxErrorHandler handles each result, so the injector
 * must set that field before any request starts. saveWallpaperVideoDb works separately: on a
 * background executor it writes a wallpaper record to the local database and then calls
 * WallpaperUtil.ChangeWallpaper. onDestroy clears rxErrorHandler, so requests made after it get a
 * null handler.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.AiImgResultReq;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.SubmitMattingReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.QueryMattingResultResp;
import com.android.xiu.widget.model.resp.SubmitImgResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.jess.arms.mvp.BasePresenter;

import app.template.TemplateOperationService;
import app.template.TemplateOperationView;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.AppExecutors;
import app.util2.Logger;

public class TemplateOperationPresenter extends BasePresenter<TemplateOperationService, TemplateOperationView> {
    /**
     * Left null by the constructor; TemplateOperationPresenter_RxErrorHandlerInjector sets it, and
     * onDestroy nulls it.
     */
    RxErrorHandler rxErrorHandler;

    public TemplateOperationPresenter(TemplateOperationService model, TemplateOperationView rootView) {
        super(model, rootView);
    }

    public void saveWallpaperVideoDb(Video video, String name, int type) {
        // The work is handed to AppExecutors.executeInBackground and the method returns at once;
        // the caller's Video object is changed later by that task.
        AppExecutors.executeInBackground(() -> setWallpaperVideoRecord(type, video, name));
    }

    /**
     * Type 0 updates the clicked row and stores a copy under a fixed id; any other type only
     * inserts a copy with that type. For example, type 3 inserts a clone with type 3 and the
     * second theme name, and leaves the original row unchanged.
     */
    private static void setWallpaperVideoRecord(int type, Video clickVideoBean, String name) {
        String videoThemeName;
        if (type == 0) {
            clickVideoBean.setTime(System.currentTimeMillis() * 2);
            WallPaperDatabase.getInstance().getVideoDao().update(clickVideoBean);
            // the default wallpaper record is stored under a fixed id
            type = -8888;
            videoThemeName = "默认壁纸";
        } else {
            clickVideoBean.setTime(System.currentTimeMillis());
            videoThemeName = "自动换壁纸";
        }
        // An empty or null download URL is filled from the overlay URL before cloning, so the
        // inserted copy has the URL too.
        if (TextUtils.isEmpty(clickVideoBean.getDownloadUrl())) {
            clickVideoBean.setDownloadUrl(clickVideoBean.getVideoOverlayUrl());
        }
        // The clone takes the type as it stands after the branch above, so type 0 becomes -8888,
        // together with the given name, the value of the 壁纸 tab and the chosen theme name.
        Video wallpaperVideo = clickVideoBean.clone(type, name, EnumTabType.壁纸.getValue(), videoThemeName);
        Logger.info("dev", " -> 保存设置壁纸成功 : " + wallpaperVideo.toString());
        WallPaperDatabase.getInstance().getVideoDao().insert(wallpaperVideo);
        // Runs after the insert, so ChangeWallpaper is called once the new record has been
        // written.
        WallpaperUtil.ChangeWallpaper(GlobalApp.getContext(), 0, new ArrayList<>());
    }


    /**
     * Asks for upload info and passes the data to onUploadInfoReceived. Unlike queryImgResult and
     * submitImg, this chain is not bound to the view lifecycle, so only the mRootView checks guard
     * the callbacks.
     */
    public void getUploadImageAuth() {
        try {
            // The try only catches exceptions thrown while the chain is built and subscribed;
            // errors from the request itself arrive in onError.
            mModel.queryVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<VodUploadInfoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                // A null response or a false flag goes through this subscriber's
                                // own onError, so the view gets onSubmitFinish just as it does for
                                // a network failure.
                                if (resp != null && resp.isFlag()) {
                                    mRootView.onUploadInfoReceived(resp.getData());
                                } else {
                                    onError(new Throwable());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.onSubmitFinish();
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Sends the eleven values as one SaveVodUploadInfoReq. A true flag triggers onSubmitStart; a
     * false flag or an error sends a message to onSubmitSuccess.
     */
    public void saveCheckVideo(int id, String uuid, String title, String cover,
                               int length, int size, String type, String url,
                               String mimeType, int status, int origin) {
        try {
            mModel.saveVodUploadInfo(new SaveVodUploadInfoReq(id, uuid, title, cover,
                            length, size, type, url,
                            mimeType, status, origin))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(rxErrorHandler) {
                        @Override
                        public void onNext(BaseResp response) {
                            super.onNext(response);
                            // A null response reaches no view callback at all, so the view gets
                            // neither start nor message.
                            if (response != null) {
                                if (mRootView != null) {
                                    if (response.isFlag()) {
                                        mRootView.onSubmitStart();
                                    } else {
                                        String msg = response.getMsg();
                                        // A false flag without a server message falls back to a
                                        // fixed failure text.
                                        if (TextUtils.isEmpty(msg)) {
                                            msg = "发布失败";
                                        }
                                        mRootView.onSubmitSuccess(msg);
                                    }
                                    Logger.error("dev", TAG + " -> 发布结果： " + response.isFlag());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The view is told before super.onError runs, so it gets the failure
                            // text whatever the superclass does next.
                            if (mRootView != null) {
                                mRootView.onSubmitSuccess("发布失败");
                            }
                            Logger.error("dev", TAG + " -> 发布失败:" + t.getMessage());
                            super.onError(t);
                        }
                    });

        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> saveCheckVideo ", e);
        }
    }

    private static void onSubscribeSubmit(Disposable d) throws Exception {}

    private static void onFinallySubmit() throws Exception {}

    /**
     * Queries the matting result for a request id and reports it through onSubmitError. compose
     * with bindToLifecycle ties the subscription to mRootView's lifecycle.
     */
    public void queryImgResult(String imgRequestId) {
        Logger.info("dev", TAG + " -> queryImgResult :  requestId : " + imgRequestId);
        mModel.queryMattingResult(new AiImgResultReq(imgRequestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeQuery(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallyQuery())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryMattingResultResp>(rxErrorHandler) {
                    @Override
                    public void onNext(QueryMattingResultResp value) {
                        super.onNext(value);
                        if (mRootView != null) {
                            // A true flag with data passes the data's status, msg and url. A false
                            // flag or missing data, like a network error, passes status 0, a fixed
                            // busy message and a null url.
                            if (value.isFlag() && value.getData() != null) {
                                mRootView.onSubmitError(value.getData().getStatus(), value.getData().getMsg(), value.getData().getUrl());
                            } else {
                                mRootView.onSubmitError(0, "网络繁忙，请稍后再试!",null);
                            }
                        }
                    }

                    // Overridden with an empty body, so the superclass onComplete is never run for
                    // this request.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.onSubmitError(0, "网络繁忙，请稍后再试!",null);
                        }
                    }
                });
    }

    private static void onSubscribeQuery(Disposable d) throws Exception {}

    private static void onFinallyQuery() throws Exception {}

    /**
     * Submits srcUrl and styleCode for matting and reports the reply through onUploadError. The
     * chain has the same threading and lifecycle binding as queryImgResult.
     */
    public void submitImg(String srcUrl, String styleCode) {
        Logger.info("dev", TAG + " -> submitImg :  mediaId : " + srcUrl + " styleCode : " + styleCode);
        mModel.submitMatting(new SubmitMattingReq(srcUrl, styleCode))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeSubmit(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onFinallySubmit())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SubmitImgResp>(rxErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp value) {
                        super.onNext(value);
                        if (mRootView != null) {
                            // On success the data's status, return_msg and requestId go to the
                            // view. Otherwise status 0, a fixed queue message and the request id
                            // "0" are sent, the same values as in onError.
                            if(value.isFlag() && value.getData() != null){
                                mRootView.onUploadError(value.getData().getStatus(),value.getData().getReturn_msg(), value.getData().getRequestId());
                            }else{
                                mRootView.onUploadError(0, "当前排队人数过多，请稍后再试!", "0");
                            }
                        }
                    }

                    // Empty, so the superclass onComplete is skipped, as in queryImgResult.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.onUploadError(0, "当前排队人数过多，请稍后再试!", "0");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; any later request is built with a null rxErrorHandler.
        this.rxErrorHandler = null;
    }
}
