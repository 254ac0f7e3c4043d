/*
 * Shows user messages in three ways: plain text through jd.ToastDisplay, centered; an HTML toast
 * inflated from a layout, with its internal handler wrapped on Android 7.1; and ToastBuilder
 * popups attached to an Activity, skipped when ActivityHelper.isActivityInvalid rejects it. Every
 * show method catches Throwable and only prints it, so a failed message does not reach the caller.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.xiu.widget.app.GlobalApp;
import com.beizi.ad.R;

import callback.ResultCallback2;
import ee.SafeHandler;
import app.device.RomUtils;
import app.popup.ToastBuilder;

import java.lang.reflect.Field;

/**
 * 提示工具类
 */
public class ToastHelper {

    private static ToastHelper instance = new ToastHelper();
    /**
     * Both reflection lookups are cached across calls once found, so only the first hooked toast
     * pays for them.
     */
    private static Field toastTnField = null;
    private static Field toastHandlerField = null;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * Acts only on API 25 (N_MR1): it reads Toast's hidden mTN object and replaces its mHandler
     * with a SafeHandler wrapping the original. It must run before show so the wrapper is in
     * place. If the fields are missing or access is refused, the Throwable is printed and the
     * toast shows unwrapped.
     */
    private void hookToastHandler(Toast toast) {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {// support 7.1
                if (toastTnField == null) {
                    toastTnField = Toast.class.getDeclaredField("mTN");
                    toastTnField.setAccessible(true);
                }
                if (toastHandlerField == null) {
                    toastHandlerField = toastTnField.getType().getDeclaredField("mHandler");
                    toastHandlerField.setAccessible(true);
                }

                Object tModTar = toastTnField.get(toast);
                Handler origHanlder = (Handler) toastHandlerField.get(tModTar);
                toastHandlerField.set(tModTar, new SafeHandler(origHanlder));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * builder and view are ignored; a non-null callback receives an empty string whenever this
     * runs.
     */
    private static void notifyCallback(ResultCallback2<String> callback, ToastBuilder builder, View view) {
        if (callback != null) {
            callback.onResult("");
        }
    }

    /**
     * An unknown resId makes getString throw, and each public caller catches that.
     */
    private void showStringRes(int resId) {
        String message = GlobalApp.c().getString(resId).toString();
        showToastMessage(message);
    }

    private void showToastMessage(String message) {
        jd.ToastDisplay.show(message);
        jd.ToastDisplay.setGravity(Gravity.CENTER);
    }

    public void showToastRes(int resId) {
        try {
            showStringRes(resId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * showToastText, showToastTextSafe, showToastTextQuiet and showToastTextAlt all take this same
     * path, as do the three resource-id variants through showStringRes.
     */
    public void showToastText(String message) {
        try {
            showToastMessage(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showToastResSafe(int resId) {
        try {
            showStringRes(resId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showToastTextSafe(String message) {
        try {
            showToastMessage(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts any Context, not only an Activity, with no validity check. Html.fromHtml parses the
     * text into tv_title of toast_html, and the toast is hooked and then shown long and centered.
     */
    public void showHtmlToast(Context context, String text) {
        try {
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_html, null);
            TextView tv = (TextView) v
                    .findViewById(R.id.tv_title);
            tv.setText(Html.fromHtml(text));
            Toast toast = new Toast(context);
            toast.setView(v);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);

            hookToastHandler(toast);

            toast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showToastTextQuiet(String message) {
        try {
            showToastMessage(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showInfoPopup(Activity activity, String message) {
        try {
            if (ActivityHelper.isActivityInvalid(activity)) {
                return;
            }
            // Duration 1000, centered, with the message in tv_message; showWarnPopup differs only
            // in its layout and in using tv_tip.
            new ToastBuilder<>(activity)
                    .setDuration(1000)
                    .inflateContent(R.layout.popup_toast_info)
                    .setText(R.id.tv_message, message)
                    .setGravity(Gravity.CENTER)
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showWarnPopup(Activity activity, String message) {
        try {
            if (ActivityHelper.isActivityInvalid(activity)) {
                return;
            }
            new ToastBuilder<>(activity)
                    .setDuration(1000)
                    .inflateContent(R.layout.popup_toast_warn)
                    .setText(R.id.tv_tip, message)
                    .setGravity(Gravity.CENTER)
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showPopupWithCallback(Activity activity, final ResultCallback2<String> callback) {
        try {
            if (ActivityHelper.isActivityInvalid(activity)) {
                return;
            }
            // No text is set, so the layout's own content shows at the bottom, offset by 300, and
            // a click reports to the callback through notifyCallback.
            new ToastBuilder<>(activity)
                    .setDuration(2000)
                    .inflateContent(R.layout.popup_toast_callback)
                    .setGravity(Gravity.BOTTOM)
                    .setY(300)
                    .setOnClickListener((builder, view) -> notifyCallback(callback, builder, view))
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showToastResQuiet(int resId) {
        try {
            showStringRes(resId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showToastTextAlt(String message) {
        try {
            showToastMessage(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void showPermissionPopup(Activity activity) {
        try {
            if (ActivityHelper.isActivityInvalid(activity)) {
                return;
            }
            // 华为/荣耀且系统低于 Android 9 时使用另一段提示文案
            String permissionTwo = activity.getString(R.string.need_background_popup_for_call_show);
            if (RomUtils.isHuaweiOrHonor() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                permissionTwo = activity.getString(R.string.need_float_window_for_call_show);
            }
            // Uses the longest duration of these popups, 5000, placed at the top with offsets 15
            // and 120.
            new ToastBuilder<>(activity)
                    .setDuration(5000)
                    .inflateContent(R.layout.layout_toast_helper)
                    .setText(R.id.tv_content, permissionTwo)
                    .setGravity(Gravity.TOP)
                    .setX(15)
                    .setY(120)
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
