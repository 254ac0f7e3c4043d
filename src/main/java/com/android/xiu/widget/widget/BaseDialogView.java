/*
 * Adapter between BaseDialog and the concrete bottom sheets. It supplies fixed window settings:
 * full width, wrap-content height, bottom gravity, slide-in animation and cancel on outside touch.
 * Every click is forwarded to the abstract onViewClicked, and subclasses supply their view through
 * inflateView.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.xiu.widget.R;

import app.util2.BaseDialog;

public abstract class BaseDialogView extends BaseDialog implements View.OnClickListener {


    public BaseDialogView(Activity activity) {
        super(activity);
    }


    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }


    @Override
    public View getContentView() {
        // Each call inflates a new view, and subclasses save child views into fields while doing
        // so, so those fields point at the view from the most recent call.
        return inflateView();
    }

    @Override
    public int getThemeResId() {
        return R.style.FullScreenDialog;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.DialogBottomInAnim;
    }

    @Override
    public void onClick(View v) {
        // Subclasses register this dialog as the click listener of their views, so every click
        // arrives here and is passed to onViewClicked.
        onViewClicked(v);
    }

    abstract View inflateView();

    abstract void onViewClicked(View v);
}
