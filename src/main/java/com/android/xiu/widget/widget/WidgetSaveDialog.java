/*
 * Confirmation dialog with a close icon and a confirm button; confirm notifies SaveCallback, and
 * both buttons then dismiss.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

public class WidgetSaveDialog extends BaseDialog2 {

    private SaveCallback<String> callback;

    public WidgetSaveDialog(@NonNull Activity activity, SaveCallback<String> callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId(int index) {
        return R.layout.dialog_widget_save;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Bound through WidgetSaveDialog_ViewBinding, which wraps both handlers in debounced click
     * listeners.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss, so it sees the dialog still showing; a null
                // callback still dismisses.
                if (null != callback) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SaveCallback<T> {

        void onConfirm();
    }
}
