/*
 * Builds a plain Dialog around a subclass-made view on the first show and reuses it afterwards.
 * The abstract getters supply content, window size, style, animation and gravity, and are read
 * only during that first build, so later changes to what they return have no effect.
 */
package com.android.xiu.widget.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public abstract class BaseDialogHelper {

    protected Context context;

    private Dialog dialog;

    public BaseDialogHelper(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new Dialog(context, getStyle());
            dialog.setContentView(createView());
            // Here isCancelable governs only touch-outside cancelling, not the back key.
            dialog.setCanceledOnTouchOutside(isCancelable());
            Window window = dialog.getWindow();
            window.getAttributes().windowAnimations = getAnimation();
            // These values go to Window.setLayout, so they may be pixel sizes or MATCH_PARENT and
            // WRAP_CONTENT.
            window.setLayout(getWidth(), getHeight());
            window.setGravity(getGravity());
            dialog.show();
        }
    }

    public boolean isCancelable() {
        return true;
    }


    public abstract View createView();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getStyle();

    public abstract int getAnimation();

    public abstract int getGravity();

    /**
     * Does nothing until show has built the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Context getContext() {
        return context;
    }
}
