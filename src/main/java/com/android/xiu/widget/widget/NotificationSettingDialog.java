/*
 * Bottom sheet with auto and ignore actions plus close controls, forwarding each choice to a
 * NotificationSettingListener. inflateView stores both buttons and styles the ignore button
 * through updateIgnoreButton, which consults PermissionUtils about battery optimization. Closing
 * dismisses the dialog and then reports onDisMiss. The two action buttons are rate-limited by
 * ClickGuard and leave the dialog open.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.R;

import common.ClickGuard;

import app.device.PermissionUtils;

public class NotificationSettingDialog extends BaseDialogView {

    private TextView autoButton;
    private TextView ignoreButton;
    private Activity activity3;
    private NotificationSettingListener listener;

    public interface NotificationSettingListener {
        void onSetAuto();

        void onSetIgnore();

        void onDisMiss();
    }

    public NotificationSettingDialog(Activity activity, NotificationSettingListener listener) {
        super(activity);
        this.activity3 = activity;
        this.listener = listener;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View inflateView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_notification_setting, null);
        autoButton = contentView.findViewById(R.id.btn_auto);
        ignoreButton = contentView.findViewById(R.id.btn_ignore);
        // Must run after ignoreButton is assigned above, because updateIgnoreButton uses it.
        updateIgnoreButton();
        contentView.findViewById(R.id.touch_outside).setOnClickListener(this);
        contentView.findViewById(R.id.btn_auto).setOnClickListener(this);
        contentView.findViewById(R.id.btn_ignore).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        return contentView;
    }

    @Override
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.touch_outside:
            case R.id.iv_close:
                // Both close paths dismiss first and then notify the listener through onDisMiss.
                dismissDialog();
                if (listener != null) {
                    listener.onDisMiss();
                }
                break;
            case R.id.btn_auto:
                // When ClickGuard.isAllowed() rejects the click, the method returns without a
                // callback; btn_ignore below uses the same guard.
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                if (listener != null) {
                    listener.onSetAuto();
                }
                break;
            case R.id.btn_ignore:
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                if (listener != null) {
                    listener.onSetIgnore();
                }
                break;
        }
    }

    public void updateIgnoreButton() {
        // Requires inflateView to have run, since ignoreButton is set there. On API 23 (M) and up,
        // both results of the battery-optimization check apply the same text, orange color,
        // background and clickable state; on lower APIs the layout's styling stays.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!PermissionUtils.isIgnoringBatteryOptimizations(activity3)) {
                ignoreButton.setText("去设置");
                ignoreButton.setTextColor(activity3.getResources().getColor(R.color.orange));
                ignoreButton.setBackgroundResource(R.drawable.shape_orage_black_bg);
                ignoreButton.setClickable(true);
            } else {
                ignoreButton.setText("去设置");
                ignoreButton.setTextColor(activity3.getResources().getColor(R.color.orange));
                ignoreButton.setBackgroundResource(R.drawable.shape_orage_black_bg);
                ignoreButton.setClickable(true);
            }
        }
    }
}
