/*
 * Shows a confirm dialog with a title, an optional message and two buttons, and reports the chosen
 * button through a ResultCallback. The constructor only stores the texts and the listener.
 * initView later copies them into the views bound from dialog_common_confirm. onViewClicked turns
 * each button click into one callback call followed by dismiss.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import app.util2.Logger;

/**
 * 内容很简单的一个弹框
 * 如果内容为空则隐藏内容
 */
public class CommonDialog extends BaseDialog2 {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_save)
    TextView mTvSave;


    /**
     * 接口传递
     */
    public interface ResultCallback<T> {
        /**
         * CommonDialog always passes null here, so the type argument carries no data from this
         * dialog.
         */
        void sure(T data);

        void cancel();
    }

    private String title;//标题
    private String content;//内容
    private String cancelText;//取消按钮文本
    private String saveText;//保存按钮文本
    /**
     * May be null; both button paths check it before calling and still dismiss.
     */
    private ResultCallback<String> listener;

    public CommonDialog(@NonNull Activity context, String title, String content, String cancelText, String saveText, ResultCallback<String> listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.saveText = saveText;

    }

    @Override
    protected int getLayoutId(int type) {
        // The type argument is ignored; every instance uses the same layout.
        return R.layout.dialog_common_confirm;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Any exception while filling the views, such as a null bound field, is logged and
        // swallowed, leaving the layout's default texts.
        try {
            // Tapping outside dismisses the dialog without passing through onViewClicked, so
            // neither callback method is called from here in that case.
            setCanceledOnTouchOutside(true);
            // An empty or null title, cancel or save text keeps whatever the layout defines; only
            // an empty message hides its view.
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                mTvContent.setText(content);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                mTvCancel.setText(cancelText);
            }
            if (!TextUtils.isEmpty(saveText)) {
                mTvSave.setText(saveText);
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", CommonDialog.class.getSimpleName() + " -> " + "initView", e);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_save:
                if (listener != null) {
                    listener.sure(null);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
