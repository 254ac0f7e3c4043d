package com.android.xiu.widget.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * Holds a dialog built on first show from the subclass's view, theme, gravity, size and window
 * animation.
 */
public abstract class DatePickerBase {

    protected Context context;
    private Dialog dialog;

    public DatePickerBase(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract View createView();

    public abstract int getThemeResId();

    public abstract int getGravity();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getAnimationResId();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, getThemeResId());
            dialog.setContentView(createView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(getGravity());
                window.setLayout(getWidth(), getHeight());
                window.setWindowAnimations(getAnimationResId());
            }
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
