package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner with an optional line of text below it. cancelable lets the
 * back key and a touch outside close it.
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Activity activity, boolean cancelable) {
        this(activity, null, cancelable);
    }

    public LoadingDialog2(Activity activity, String message) {
        this(activity, message, false);
    }

    public LoadingDialog2(Activity activity, String message, boolean cancelable) {
        super(withLooper(activity));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            layout.addView(text);
        }
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * The pay flow makes this dialog on its pay thread, to hand to the pay service; a Dialog needs
     * a looper on the thread that makes it.
     */
    private static Activity withLooper(Activity activity) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        return activity;
    }
}
