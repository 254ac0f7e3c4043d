package com.android.xiu.widget.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.android.xiu.widget.R;

import callback.ResultCallback2;

/**
 * Tells the user the membership is open. Confirm reports "" through the callback and closes;
 * the close button only closes.
 */
public class OpenVipSuccessExDialog extends Dialog {
    private final ResultCallback2<String> callback;

    public OpenVipSuccessExDialog(Activity activity, ResultCallback2<String> callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_vip_success_ex);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResult("");
            }
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
