/*
 * Prompt with two actions. tv_sure calls onNegative and tv_voice_set calls onPositive on the
 * optional VoiceSetCallback, and both then dismiss the dialog. onBackPressed is empty, so pressing
 * back neither calls the callback nor dismisses.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

public class WallPaperVoiceSetDialog extends BaseDialog2 {

    /**
     * Optional; each branch checks it for null before calling.
     */
    private VoiceSetCallback<String> mCallback;

    public WallPaperVoiceSetDialog(@NonNull Activity activity, VoiceSetCallback<String> callback) {
        super(activity);
        mCallback = callback;
    }


    @Override
    protected int getLayoutId(int layoutResID) {
        return R.layout.dialog_wall_paper_voice_set;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }



    @OnClick({R.id.tv_sure, R.id.tv_voice_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_sure maps to onNegative, not onPositive, and the callback is notified before the
            // dialog closes.
            case R.id.tv_sure:
                if(mCallback != null) {
                    mCallback.onNegative();
                }
                dismiss();

                break;
            case R.id.tv_voice_set:
                if(mCallback != null) {
                    mCallback.onPositive();
                }
                dismiss();
                break;
            default:break;
        }
    }

    public interface VoiceSetCallback<T> {
        void onNegative();
        void onPositive();
    }
}
