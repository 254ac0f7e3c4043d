/*
 * Shows a dialog with a picture, title, message and two buttons from the
 * dialog_common_image_select layout. initView fills the bound views from the constructor's values.
 * onViewClicked maps confirm to onConfirm and cancel to onCancel, each followed by dismiss, while
 * the close icon only dismisses and calls no listener method.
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
public class CommonImageSelectDialog extends BaseDialog2 {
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
     * Resource id for the picture; 0 leaves the layout's image in place.
     */
    private int imageRes;
    private String title;//标题
    private String content;//内容
    private String cancelText;//取消按钮文本
    private String sureText;//确定按钮文本
    /**
     * May be null; every click path still dismisses.
     */
    private ImageSelectCallback<String> listener;

    public CommonImageSelectDialog(@NonNull Activity context, int imageRes, String title, String content, String cancelText, String sureText, ImageSelectCallback<String> listener) {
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
        return R.layout.dialog_common_image_select;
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
            // Touches outside the dialog are ignored, so closing it needs one of the handled
            // clicks.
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
            // An empty cancel text removes the cancel button, while an empty title or confirm text
            // only keeps the layout default.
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
            // Closing by the icon calls no listener method; only the cancel button triggers
            // onCancel.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            // Confirm notifies the listener before dismiss, so the listener runs while the dialog
            // is still showing.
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
     * Neither method takes arguments, so the dialog passes no result data.
     */
    public interface ImageSelectCallback<T> {
        void onConfirm();

        void onCancel();
    }

}
