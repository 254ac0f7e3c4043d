/*
 * Shows a phone-permission guide with confirm and close buttons and reports the user's choice
 * through PhoneCallback. Confirm calls onConfirm and close calls onCancel, and either click then
 * dismisses. A back key release calls onCancel only once per showing, tracked by callbackSent,
 * which initViews resets.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

import callback.PhoneCallback;

/**
 * <pre>
 *     desc   : dialog---获取电话权限的引导dialog
 * </pre>
 */
public class ManifestPermissionPhoneDialog extends BaseDialog {

    private PhoneCallback listener;
    /**
     * Only the back-key path sets this flag; button clicks neither read nor set it.
     */
    private boolean callbackSent;

    public ManifestPermissionPhoneDialog(@NonNull Activity activity, PhoneCallback phoneCallback) {
        super(activity);
        this.listener = phoneCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mainfest_permission_phone;
    }

    @Override
    protected void initViews() {
        callbackSent = false;
    }

    @Override
    public void dismiss() {
        // Show and dismiss are skipped when the activity is null or finishing.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Fires on key release, not on press, and only for the back key while a callback is set.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null && !callbackSent) {
            callbackSent = true;
            listener.onCancel();
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs after either button, even when no listener is set.
        dismiss();
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
