/*
 * Shows a selected photo, uploads it and submits it with a style code, then opens a waiting screen
 * when the server accepts the request. Tapping create starts one of three paths: a VIP user either
 * submits at once or first has a renew contract queried. A non-VIP user goes to an order flow
 * instead, and a later OpenVipEvent tagged 其他 triggers the submission. A submission goes through
 * the presenter's upload-auth request, then showUploadInfo uploads photoPath, then onSuccess asks
 * the presenter to submit, and showError handles the result. The loading dialog is shared state:
 * showUploadDialog creates it, and dismissLoading dismisses it and clears it.
 */
package com.android.xiu.widget.app.welnotia.stytleproduce;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alipay.WebPayPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerBradeTecComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.welnotia.wait.AiWaitingActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.model.entity.UploadInfo;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.LoadingDialog;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import app.bradetec.BradeTecView;

import app.di.BradeTecModule;

import callback.ResultCallback2;
import callback.UploadCallback;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.OpenVipEvent;

import app.analytics.EventTracker;

import app.util2.GlideLoader;
import app.util2.StringUtils;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.OssUploader;
import app.util2.PrefsStore;

import app.order.OrderFlowController;

import com.jess.arms.di.component.AppComponent;

public class BradeTecActivity extends BaseBzShowActivity<BradeTecPresenter>
        implements BradeTecView {
    public static final String LOG_TAG = "BradeTecActivity";

    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    protected LoadingDialog loadingDialog;

    /**
     * Read from the "data" extra and passed unchanged to submitImg with the uploaded media id.
     */
    private String styleCode;
    /**
     * Comes from the "photo" extra, or is replaced by the first picker result; a blank value makes
     * showUploadInfo skip the upload.
     */
    private String photoPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is built around this activity as the view, so the injected presenter reports
        // back to this instance.
        DaggerBradeTecComponent
                .builder()
                .appComponent(appComponent)
                .module(new BradeTecModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initParms(Bundle extras) {
        try {
            // If an extra is absent, the field stays null, so the preview stays empty until a
            // photo is picked.
            styleCode = getIntent().getStringExtra("data");
            photoPath = getIntent().getStringExtra("photo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_style_produce;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (photoPath != null) {
            GlideLoader.loadRoundedImage(mIvImagePreview, photoPath, 10);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_select_photo, R.id.tv_create})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_select_photo) {
            Intent intent = new Intent(this, LocalPhotoSelectActivity.class);
            // The picker is capped at one image, matching onActivityResult, which reads only the
            // first entry.
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            // 292: photo selection request
            startActivityForResult(intent, 292);
        } else if (v.getId() == R.id.tv_create) {
            EventTracker.logEvent("action_ai_style_produce_click", "立即生成");
            if (DeviceInfo.isVip()) {
                // onPayFinished ignores the status, so any result from the renew-contract query
                // leads to a submission.
                this.checkVipThenSubmit((Integer payStatus) -> onPayFinished(payStatus));
            } else {
                // The outcome of this order arrives later as an OpenVipEvent, which
                // onEventMainThread handles.
                OrderFlowController orderFlowController = new OrderFlowController(this);
                orderFlowController.startOrder(EnumOrderFrom.其他.getCode());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves photoPath and the preview unchanged.
        if (requestCode == 292 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("key_widget_select_photo_list");
                if (photos != null && photos.size() > 0) {
                    Logger.info("dev", LOG_TAG + " -> select photo : " + photos.get(0));
                    if (mIvImagePreview != null) {
                        // photoPath is only replaced while the preview view is bound, so the path
                        // and the image shown stay in step.
                        photoPath = photos.get(0);
                        GlideLoader.loadRoundedImage(mIvImagePreview, photoPath, 10);
                    }
                }
            }
        } else if (requestCode == 995) {
            // returning from the payment page: query the pay result
            String mobile = PrefsStore.getInstance().getString("mobile");
            // The status is handed to handlePayStatus, which posts the kind of OpenVipEvent that
            // onEventMainThread turns into a submission.
            WebPayPresenter presenter = new WebPayPresenter(mobile, EnumOrderFrom.其他.getCode(), this, (Integer payStatus) -> handlePayStatus(payStatus));
            presenter.finishWithDelay();
        }
    }

    private void checkVipThenSubmit(ResultCallback2<Integer> callback) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        // With no stored user, or one without web VIP, the contract query is skipped and the image
        // is submitted at once.
        if (user == null || !user.isWeb_vip_user()) {
            this.submitAiImg();
            return;
        }
        WebPayPresenter webPayPresenter = new WebPayPresenter(user.getMobile(), EnumOrderFrom.其他.getCode(), this, callback);
        webPayPresenter.queryRenewContract(user.getMobile());
    }

    private void onPayFinished(Integer payStatus) {
        this.submitAiImg();
    }

    /**
     * Static because it touches no activity state; 取消 and 强制签约 show a toast, and every other
     * status posts a successful event tagged 其他.
     */
    private static void handlePayStatus(Integer payStatus) {
        if (payStatus != EnumWebPayStatus.取消.getCode() && payStatus != EnumWebPayStatus.强制签约.getCode()) {
            EventBus2.getInstance().post(new OpenVipEvent(true, EnumOrderFrom.其他.getCode()));
        } else {
            ToastHelper.getInstance().showToastText("点击立即生成进入支付宝页面,点击同意后再来使用AI风格吧！");
        }
    }

    private void submitAiImg() {
        Logger.info("dev", " -> submitAiImg");
        // Without an injected presenter nothing is requested and no dialog appears.
        if (mPresenter != null) {
            mPresenter.requestUploadImageAuth();
            // Showing the dialog after starting the request works because the result is delivered
            // on the main thread, which is still busy running this method.
            showUploadDialog();
        }
    }


    /**
     * Configures the shared uploader with the issued credentials, then uploads photoPath. When
     * photoPath is blank, the loading dialog is dismissed and nothing is uploaded.
     */
    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        Logger.info("dev", LOG_TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        if (StringUtils.isNotBlank(photoPath)) {
            // The singleton uploader must be configured with this response's credentials and
            // target before uploadAsync, because each submission gets its own UploadInfo.
            OssUploader.getInstance().initClient(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(),
                    uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(),
                    uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().uploadAsync(photoPath, new UploadCallback() {
                @Override
                public void onProgress(int progress) {
                    // Values of 0 or above 100 are ignored, so the dialog never shows them.
                    if (progress > 0 && progress <= 100) {
                        try {
                            // Progress can be reported from a background thread, so the dialog
                            // text is set through runOnUiThread.
                            Runnable r = () -> updateProgress(progress);
                            runOnUiThread(r);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    ToastHelper.getInstance().showToastTextSafe("网络异常，请稍后再试！");
                    dismissLoadingOnUiThread();
                }

                @Override
                public void onSuccess() {
                    try {
                        Logger.info("dev", LOG_TAG + " -> onSuccess : ");
                        // The dialog closes before the submit request starts; the result of that
                        // request comes back later through showError.
                        dismissLoadingOnUiThread();
                        if (mPresenter != null) {
                            // The mediaId from the same UploadInfo ties the uploaded file to this
                            // style request.
                            mPresenter.submitImg(uploadInfo.getMediaId(), styleCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private void updateProgress(int progress) {
                    // After dismissLoading the field is null, so late progress reports are
                    // dropped.
                    if (loadingDialog != null) {
                        loadingDialog.setMessage("上传中" + progress + "%");
                    }
                }
            });
        } else {
            dismissLoadingOnUiThread();
        }
    }

    @Override
    public void onUploadAuthFailed() {
        Logger.info("dev", LOG_TAG + " -> getAuthFailed");
        ToastHelper.getInstance().showToastTextSafe("网络异常，请稍后再试！");
        dismissLoadingOnUiThread();
    }

    @Override
    public void showError(int status, String error, String requestId) {
        // Status 1 opens the waiting screen with the request id and closes this one; any other
        // status, including the 0 the presenter sends on failure, only shows the message.
        if (status == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data", requestId);
            intent.putExtra("data_from", 1);
            startActivity(intent);
            this.finish();
        } else {
            ToastHelper.getInstance().showToastText(error);
        }
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }


    public void showUploadDialog() {
        try {
            // The dialog is not shown on a finishing activity; an existing dialog is reused until
            // dismissLoading clears it.
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, "上传中...");
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingOnUiThread() {
        try {
            // Posted to the UI thread so that upload callbacks on other threads can call it.
            runOnUiThread(this::dismissLoading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next showUploadDialog build a new dialog.
            loadingDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("dev", LOG_TAG + " -> OpenVipEvent");
        // Events from other order sources are ignored; a failure that is not "unsupported" ends
        // silently.
        if (event != null && event.getOrderFrom() == EnumOrderFrom.其他.getCode()) {
            if (event.isSuccessed()) {
                submitAiImg();
            } else if (event.isUnSupport()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
            }
        }
    }
}
