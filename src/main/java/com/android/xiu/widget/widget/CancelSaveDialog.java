/*
 * A confirm dialog with close, cancel and confirm controls. Close and cancel only dismiss it,
 * while confirm calls the callback's onConfirm, when a callback was given, before dismissing. The
 * back key is swallowed, so the dialog can only be left through those controls.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

public class CancelSaveDialog extends BaseDialog2 {
    private SaveCallback<String> callback;

    public CancelSaveDialog(@NonNull Activity context, SaveCallback<String> callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.dialog_cancel_save;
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
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.iv_close,  R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if(callback!=null)
                    callback.onConfirm();
                dismiss();
                break;
        }
    }

    public interface SaveCallback<T> {
        void onConfirm();
    }


    @Override
    public void onBackPressed() {
        return;
    }
}
