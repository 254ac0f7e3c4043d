/*
 * Builds and shows modal alert dialogs. buildAlertDialog attaches only the buttons whose label and
 * listener are both present. showDialog adds the title and message, blocks outside taps and the
 * back key, then shows the dialog and logs any failure instead of throwing. Because both user
 * dismiss paths are blocked, a dialog with no button stays up until code dismisses the returned
 * Dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import app.util2.Logger;

public class DialogUtils {

    /**
     * @param negative         可以为 null 或者 "" 没有，应该交由调用者进行处理
     * @param positive         可以为 null 或者 "" 没有，应该交由调用者进行处理
     */
    public static AlertDialog.Builder buildAlertDialog(Context context, String title, String negative, DialogInterface.OnClickListener negativeListener, String positive, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button with an empty label or a null listener is skipped entirely, so passing null for
        // either hides that button.
        if (!TextUtils.isEmpty(positive) && positiveListener != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (!TextUtils.isEmpty(negative) && negativeListener != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        return builder;
    }

    public static Dialog showDialog(Context context, String title, String msg, String negative, DialogInterface.OnClickListener negativeListener, String positive, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = buildAlertDialog(context, title, negative, negativeListener, positive, positiveListener);
        builder.setTitle(title);
        builder.setMessage(msg);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Every back-key event, down and up alike, is consumed so the dialog stays
                    // open; other keys fall through to default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
        try {
            // Show can throw if the context can no longer host a window; the dialog object is
            // still returned even when showing failed.
            dialog.show();
        } catch (Throwable t) {
            Logger.errorWithThrowable("mspl",  "showDialog ", t);
        }

        return dialog;
    }
}
