/*
 * Wraps an Android Dialog that subclasses configure through the abstract hooks. show() builds the
 * dialog once from the theme, the content view, the outside-touch cancel flag, the animation, the
 * size and the gravity. It then displays the dialog only while the owning activity is neither
 * finishing nor destroyed. Later show() calls reuse the same instance, so the hooks are read only
 * on the first call. dismissDialog() applies the same activity checks, and both methods print and
 * swallow any exception.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog {
    /**
     * Stays null until the first show() and is never reset, so before that isShowing() returns
     * false and dismissDialog() does nothing.
     */
    private Dialog dialog;
    protected Activity activity;

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    public void dismissDialog() {
        try {
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && dialog != null){
                dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        try {
            if (dialog == null) {
                dialog = new Dialog(activity, getThemeResId());
                dialog.setContentView(getContentView());
                dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutAttrs = window.getAttributes();
                // The animation is written into the attributes object returned by the window, and
                // no setAttributes call follows.
                layoutAttrs.windowAnimations = getWindowAnimations();
                window.setLayout(getLayoutWidth(), getLayoutHeight());
                window.setGravity(getGravity());
            }

            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                dialog.show();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public abstract View getContentView();

    public abstract int getThemeResId();

    public abstract int getGravity();

    public abstract boolean isCancelableOnTouchOutside();

    public abstract int getLayoutHeight();

    public abstract int getLayoutWidth();

    public abstract int getWindowAnimations();

}
