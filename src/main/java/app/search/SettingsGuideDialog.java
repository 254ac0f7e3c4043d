/*
 * Singleton guide dialog. show builds a new CustomDialog from a content string and wires its close
 * and confirm views, and showDialog then displays it, so show must be called first. Closing or
 * pressing back reapplies the ring setting through RingUtils and stops the retry timer. Confirming
 * marks the order state as confirmed, starts the ad guide and posts an "open_set" AppEvent.
 */
package app.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beizi.ad.R;

import app.event.AppEvent;

import app.mobileorder.AdGuideManager;
import app.mobileorder.OrderStateManager;
import app.mobileorder.RetryDialogManager;

import app.ring.util.RingUtils;

import app.dialog.CustomDialog;

import org.simple.eventbus.EventBus;

/**
 * 引导设置弹窗
 */
public class SettingsGuideDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    /**
     * The single instance is created once, when getInstance first loads this holder class.
     */
    private static class Holder {
        private static SettingsGuideDialog INSTANCE = new SettingsGuideDialog();

        static SettingsGuideDialog getInstance() {
            return INSTANCE;
        }
    }

    private SettingsGuideDialog() {
    }

    public static SettingsGuideDialog getInstance() {
        return SettingsGuideDialog.Holder.getInstance();
    }

    private Activity activity;
    private CustomDialog dialog;
    private String content;

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show(Activity activiy, String content) {
        this.activity = activiy;
        this.content = content;
        // A dialog from an earlier call is dismissed before being replaced, so only the latest one
        // stays referenced.
        dismissDialog();
        dialog = new CustomDialog(this.activity, R.layout.dialog_settings_guide, Gravity.CENTER, false, true);
        dialog.setOnKeyListener(this);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_tips);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_iknow);
        iv_close.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        // 内容格式：标题|按钮文字
        String[] contentSplit = this.content.split("[|]");
        if (contentSplit.length >= 2) {
            tv_title.setText(Html.fromHtml(contentSplit[0]));
            tv_content.setText(contentSplit[1]);
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                RingUtils.setRingWithFlag(activity, true);
                RetryDialogManager.getInstance().stopTimer();
                break;
            case R.id.tv_iknow:
                dismissDialog();
                OrderStateManager.getInstance().setConfirmed(true);
                AdGuideManager.getInstance().startGuide();
                EventBus.getDefault().post(new AppEvent("open_set"));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event acts, not the repeats from a held key; returning false
                // lets the dialog still handle the key itself.
                if (event.getRepeatCount() == 0) {
                    dismissDialog();
                    RingUtils.setRingWithFlag(activity, true);
                    RetryDialogManager.getInstance().stopTimer();
                }
            default:
                break;
        }
        return false;
    }
}
