/*
 * Shows a dialog with an optional picture, title, message and up to two buttons, and reports the
 * choice through ImageDialogCallback. The constructor stores the inputs, and initView applies them
 * to the views bound from dialog_common_image. onViewClicked turns a close icon, cancel or confirm
 * click into one callback call followed by dismiss.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import app.util2.Logger;

/**
 * 内容中间带有图片的弹框
 */
public class CommonImageDialog extends BaseDialog2 {
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * A drawable resource id; 0 keeps the layout's image, because initView only sets the image
     * when this is non-zero.
     */
    private int imageRes;
    private String title;//标题
    private String content;//内容
    private String cancelText;//取消按钮文本
    private String sureText;//确定按钮文本
    /**
     * Optional; clicks still dismiss the dialog when it is null.
     */
    private ImageDialogCallback<String> listener;

    public CommonImageDialog(@NonNull Activity context, int imageRes, String title, String content, String cancelText, String sureText, ImageDialogCallback<String> listener) {
        super(context);
        this.imageRes = imageRes;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_common_image;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        try {
            // Outside taps do not close this dialog; the close icon, cancel and confirm clicks
            // handled below each dismiss it.
            setCanceledOnTouchOutside(false);
            if (imageRes != 0) {
                mIvImage.setImageResource(imageRes);
            }
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                mTvContent.setText(content);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            // Unlike the title and confirm text, an empty cancel text hides the cancel button,
            // which leaves a single-button dialog.
            if (!TextUtils.isEmpty(cancelText)) {
                mTvCancel.setText(cancelText);
            } else {
                mTvCancel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sureText)) {
                mTvSure.setText(sureText);
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", CommonDialog.class.getSimpleName() + " -> " + "initView", e);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon is handled exactly like the cancel button, so both report onCancel.
            case R.id.iv_close:
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Neither method carries data; the dialog reports only which way it was closed.
     */
    public interface ImageDialogCallback<T> {
        void onConfirm();

        void onCancel();
    }

}
