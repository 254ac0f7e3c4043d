/*
 * Full-screen dialog for writing a short post about a related topic, showing the topic text and a
 * thumbnail of the file at imagePath. The text field may start from defaultContent, takes focus,
 * gets a delayed soft keyboard and counts typed characters against 70. Publishing sends the
 * trimmed text to the callback, while the cancel button and the back key send the literal 取消
 * string. dismiss hides the keyboard before closing.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;

import com.dranolin.widget.R;
import java.io.File;

import app.util.KeyboardUtils;
import app.util2.StringUtils;

import callback.ResultCallback2;

import app.util2.AppExecutors;
import app.util2.GlideLoader;
import app.util2.ToastHelper;

/**
 * 发布热点话题Dialog
 */
public class PublishHotTopicDialog extends BaseDialog implements TextWatcher {

    @BindView(R.id.et_topic_content)
    EditText mEtContent;
    @BindView(R.id.tv_relative_topic)
    TextView mTvRelativeTopic;
    @BindView(R.id.tv_total_sum)
    TextView mTvTotalSum;
    @BindView(R.id.iv_create_image)
    ImageView mIvCreateImage;

    private String imagePath;
    private String relativeTopic;
    private ResultCallback2<String> callback;
    private String defaultContent;

    public PublishHotTopicDialog(@NonNull Activity activity, String relativeTopic, String imagePath,String defaultContent, ResultCallback2<String> callback) {
        super(activity);
        this.callback = callback;
        this.relativeTopic = relativeTopic;
        this.imagePath = imagePath;
        this.defaultContent = defaultContent;
    }

    private void showKeyboard() {
        // 显示输入法
        KeyboardUtils.showKeyboard(mEtContent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_publish_hot_topic;
    }

    @Override
    protected void initData() {
        mTvRelativeTopic.setText(relativeTopic);
        // Glide's frame option asks for the frame at 500000 microseconds (half a second) when the
        // file is a video; centerCrop fills the image view.
        GlideLoader.loadUriWithOptions(mIvCreateImage, Uri.fromFile(new File(imagePath)), new RequestOptions().frame(500000).centerCrop());
    }

    @Override
    public void dismiss() {
        // 隐藏输入法
        KeyboardUtils.hideKeyboardForView(mEtContent);
        super.dismiss();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void initViews() {
        try {
            // The default text is set before the listener is added, so it neither updates the
            // counter nor raises the limit toast. The caret is placed at its end.
            if(StringUtils.isNotBlank(defaultContent)){
                mEtContent.setText(defaultContent);
                mEtContent.setSelection(defaultContent.length());
            }
            mEtContent.requestFocus();
            // After taking focus, the keyboard is requested 100 ms later on the main thread.
            AppExecutors.runOnMainDelayed(() -> PublishHotTopicDialog.this.showKeyboard(), 100);
            mEtContent.addTextChangedListener(this);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes through the base class first, then reports cancel with the same 取消 string as
        // the cancel button.
        super.onBackPressed();
        if (callback != null) {
            callback.onResult("取消");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Removes the dim and the decor padding and makes the window transparent and
            // full-size, so the layout draws over the whole screen itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.tv_publish_now, R.id.tv_cancel_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_publish:
                if (callback != null) {
                    callback.onResult("取消");
                }
                dismiss();
                break;
            case R.id.tv_publish_now:
                if (callback != null) {
                    // Trimmed, so whitespace-only input arrives as an empty string. The text is
                    // read only when a callback exists.
                    String content = mEtContent.getText().toString().trim();
                    callback.onResult(content);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text skips the update, so deleting everything leaves the last count on screen.
        // Typing the 70th character shows 70/70 and the toast. The toast repeats on every change
        // at or above 70; it only warns and does not cut the text.
        if (s.length() > 0) {
            if (s.length() >= 70) {
                ToastHelper.getInstance().showToastTextSafe("最多输入70个字");
            }
            mTvTotalSum.setText(s.length() + "/70");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
