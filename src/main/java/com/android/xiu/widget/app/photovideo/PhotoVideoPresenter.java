/*
 * Drives the photo and video publishing flow between PhotoVideoService and PhotoVideoView, and
 * shows the result dialogs for set actions. Each request method builds a request object, runs the
 * service call on the io scheduler, observes on the main thread, and reports through a
 * CodeCheckSubscriber that carries the injected errorHandler. Outcomes reach the view only while
 * mRootView is non-null. Credential requests end in onVideoUploadAuth, onImageUploadAuth or
 * onUploadAuthFailed, and save requests end in onSaveSuccess or showError. The dialog methods
 * check the Activity first and map the click type to the label shown in the success text.
 */
package com.android.xiu.widget.app.photovideo;

import android.app.Activity;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.SaveVodUploadInfoReq;
import com.android.xiu.widget.model.req.VodUploadInfoReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.model.resp.VodUploadInfoResp;
import com.android.xiu.widget.widget.SetMoreDialog;
import com.android.xiu.widget.widget.SuccessDialog;
import com.jess.arms.mvp.BasePresenter;
import com.qq.e.R;

import callback.ActionCallback;

import app.session.CodeCheckSubscriber;
import app.util2.StringUtils;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PhotoVideoPresenter extends BasePresenter<PhotoVideoService, PhotoVideoView> {
    /**
     * Package-private so PhotoVideoPresenterMembersInjector can set it after construction; it
     * stays null until then.
     */
    RxErrorHandler errorHandler;

    public PhotoVideoPresenter(PhotoVideoService model, PhotoVideoView view) {
        super(model, view);
    }

    /**
     * Picks a label for the click type, formats it into set_success_format and shows a
     * SuccessDialog; click types not checked here keep the default label. For VIP users it also
     * sets open_vip_first_tip to false in PrefsStore. Exceptions from resources or the dialog are
     * caught and printed, so they do not propagate to the caller.
     */
    private static void showSuccessDialog(int clickType, Activity activity, ActionCallback callback) {

        try {
            String act = "来电秀";
            if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                act = "壁纸";
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                act = "铃声";
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                act = "锁屏";
            }

            String text = String.format(activity.getString(R.string.set_success_format), act);
            if (PrefsStore.getInstance().getBoolean("is_vip")) {
                PrefsStore.getInstance().putBoolean("open_vip_first_tip", false);
            }
            SuccessDialog dialog = new SuccessDialog(activity, text, callback);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps a click type to the log tab through a chain of equality checks; values matching none of
     * the five checked types fall back to SET_VIDEO.
     */
    public LogEnums.SET_TAB toSetTab(int videoActionType) {
        LogEnums.SET_TAB setTab = LogEnums.SET_TAB.SET_VIDEO;
        if (videoActionType == EnumVideoBtnClickType.设壁纸.getValue()) {
            setTab = LogEnums.SET_TAB.SET_WALL_PAPER;
        } else if (videoActionType == EnumVideoBtnClickType.设铃声.getValue()) {
            setTab = LogEnums.SET_TAB.SET_RING;
        } else if (videoActionType == EnumVideoBtnClickType.设锁屏.getValue()) {
            setTab = LogEnums.SET_TAB.SET_LOCK_SCREEN;
        } else if (videoActionType == EnumVideoBtnClickType.设微信来电.getValue()) {
            setTab = LogEnums.SET_TAB.SET_WE_CHAT;
        } else if (videoActionType == EnumVideoBtnClickType.设充电视频.getValue()) {
            setTab = LogEnums.SET_TAB.SET_CHARGE_VIDEO;
        }

        return setTab;
    }
    
    /**
     * Requests video upload credentials. The result arrives through onVideoUploadAuth or
     * onUploadAuthFailed.
     */
    public void requestVideoUploadAuth(String id, String title) {
        try {
            // An empty title becomes the app name plus .mp4, and a title without any dot gets .mp4
            // appended, so "clip" is sent as "clip.mp4" while "clip.mov" and "a.b" are sent
            // unchanged.
            if (TextUtils.isEmpty(title)) {
                title = GlobalApp.getContext().getString(R.string.app_name) + ".mp4";
            }else if(! title.contains(".")){
                title += ".mp4";
            }

            // A blank id is replaced with a random UUID, so the request carries a generated id
            // instead.
            if (StringUtils.isBlank(id)) {
                id = StringUtils.randomUuid();
            }

            mModel.fetchVideoUploadAuth(new VodUploadInfoReq(id, title))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp rsp) {
                            super.onNext(rsp);
                            // When the view has already gone, the response is dropped with no
                            // toast or log; a null body or a false flag counts as failure.
                            if (mRootView != null) {
                                if (rsp == null || ! rsp.isFlag()) {
                                    ToastHelper.getInstance().showToastTextSafe("发布失败");
                                    Logger.error("dev", TAG + " -> 发布失败");
                                    mRootView.onUploadAuthFailed();
                                } else {
                                    mRootView.onVideoUploadAuth(rsp.getData());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Unlike onNext, the toast and log happen even when the view is gone;
                            // only the failure callback needs the view.
                            super.onError(t);
                            ToastHelper.getInstance().showToastTextSafe("发布失败");
                            Logger.error("dev", TAG + " -> 发布失败:" + t.getMessage());
                            if (mRootView != null) {
                                mRootView.onUploadAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while building the request or subscribing and only logs
            // them, so the view gets no callback in that case.
            Logger.warnWithError("dev", TAG + " -> getUploadAuth ", e);
        }

    }

    /**
     * Same flow as requestVideoUploadAuth without the title or id handling: it sends an empty
     * BaseReq and on success calls onImageUploadAuth instead of onVideoUploadAuth, while failures
     * share onUploadAuthFailed.
     */
    public void requestImageUploadAuth() {
        try {
            mModel.fetchImageUploadAuth(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp rsp) {
                            super.onNext(rsp);
                            if (mRootView != null) {
                                if (rsp == null || ! rsp.isFlag()) {
                                    ToastHelper.getInstance().showToastTextSafe("发布失败");
                                    Logger.error("dev", TAG + " -> 发布失败");
                                    mRootView.onUploadAuthFailed();
                                } else {
                                    mRootView.onImageUploadAuth(rsp.getData());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastHelper.getInstance().showToastTextSafe("发布失败");
                            Logger.error("dev", TAG + " -> 发布失败:" + t.getMessage());
                            if (mRootView != null) {
                                mRootView.onUploadAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Sends the work's metadata unchanged as a SaveVodUploadInfoReq. A true flag calls
     * onSaveSuccess; otherwise the server message, or the fixed failure text if that message is
     * empty, goes to showError.
     */
    public void saveVideoInfo(int type, String path, String title, String coverImg, int width, int height, String tags, String category, String description, int parentId, int templateId) {
        try {
            mModel.saveVideoInfo(new SaveVodUploadInfoReq(type, path, title, coverImg, width, height, tags, category, description, parentId, templateId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp rsp) {
                            super.onNext(rsp);
                            // A null response or missing view returns before the result log line,
                            // so only delivered results are logged.
                            if (rsp == null || mRootView == null) {
                                return;
                            }

                            if (rsp.isFlag()) {
                                mRootView.onSaveSuccess();
                            } else {
                                String error = rsp.getMsg();
                                if (TextUtils.isEmpty(error)) {
                                    error = "发布失败";
                                }
                                mRootView.showError(error);
                            }

                            Logger.error("dev", TAG + " -> 发布结果： " + rsp.isFlag());
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Here the view is notified before super.onError, the reverse of the
                            // order used in the upload-credential requests.
                            if (mRootView != null) {
                                mRootView.showError("发布失败");
                            }
                            Logger.error("dev", TAG + " -> 发布失败:" + t.getMessage());
                            super.onError(t);
                        }
                    });
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> saveCheckVideo ", e);
        }
    }


    /**
     * Same as saveVideoInfo but sent through saveTemplateVideoInfo, with the type possibly
     * replaced first.
     */
    public void saveTemplateVideoInfo(int type, String path, String title, String coverImg, int width, int height, String tags, String category, String description, int parentId, int templateId) {
        try {

            int t = type;
            // Any positive parentId forces the type to the 创作_模板 value, so parentId 7 sends that
            // value whatever type was passed, while parentId 0 or below sends type as given.
            if (parentId > 0) {
                t = EnumProductionType.创作_模板.getValue();
            }

            mModel.saveTemplateVideoInfo(new SaveVodUploadInfoReq(t, path, title, coverImg, width, height, tags, category, description, parentId, templateId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                        @Override
                        public void onNext(BaseResp rsp) {
                            super.onNext(rsp);
                            if (rsp == null || mRootView == null) {
                                return;
                            }

                            if (rsp.isFlag()) {
                                mRootView.onSaveSuccess();
                            } else {
                                String error = rsp.getMsg();
                                if (TextUtils.isEmpty(error)) {
                                    error = "发布失败";
                                }
                                mRootView.showError(error);
                            }

                            Logger.error("dev", TAG + " -> 发布结果： " + rsp.isFlag());
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (mRootView != null) {
                                mRootView.showError("发布失败");
                            }
                            Logger.error("dev", TAG + " -> 发布失败:" + t.getMessage());
                            super.onError(t);
                        }
                    });
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> saveCheckVideo ", e);
        }
    }

    /**
     * Returns without effect when the activity is null or finishing; otherwise runOnUiThread runs
     * the dialog at once on the UI thread, or posts it there when called from another thread.
     */
    public void showResultDialog(Activity activity, int clickType, ActionCallback callback) {
        if (activity == null || activity.isFinishing())
            return;

        activity.runOnUiThread(() -> showSuccessDialog(clickType, activity, callback));
    }

    public void showVideoActionDialog(Activity activity, Video item, int clickType, int diff, ActionCallback callback) {
        if (activity == null || activity.isFinishing())
            return;

        // Only the 视频失效 click type gets the SetMoreDialog, with the same click type passed for
        // both type arguments; every other type goes to the success dialog.
        if (clickType == EnumVideoBtnClickType.视频失效.getValue()) {
            int messageRes = R.string.video_invalid_try_another;
            // A diff of 0 selects video_removed_choose_other, and any other value selects
            // video_invalid_try_another.
            if (diff == 0) {
                messageRes = R.string.video_removed_choose_other;
            }

            String message = GlobalApp.getContext().getString(messageRes);
            SetMoreDialog dialog = new SetMoreDialog(activity, clickType, clickType, message, callback);
            // This branch shows the dialog directly on the calling thread, unlike
            // showResultDialog.
            dialog.show();
        } else {
            showResultDialog(activity, clickType, callback);
        }
    }

    public void showVideoAction(Activity activity, Video videoItem, int clickType, ActionCallback callback) {
        // Passes diff as 0, so an invalid-video click made through this method always gets the
        // video_removed_choose_other message.
        showVideoActionDialog(activity, videoItem, clickType, 0, callback);
    }

    /**
     * Does nothing; the subscriptions created above are not kept in any field of this class.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

}
