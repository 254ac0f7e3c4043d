/*
 * Base for activity-owned dialogs: onCreate sets the subclass layout, binds its views, turns
 * touch-outside cancel off, applies the subclass cancel choice, then runs initData, initListeners
 * and initViews in that order.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import com.dranolin.widget.R;

public abstract class BaseDialog extends Dialog {

    protected Activity activity;

    public BaseDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialogTheme);
        this.activity = context;
    }

    public BaseDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set first, because the views are looked up in it.
        ButterKnife.bind(this, this);
        this.setCanceledOnTouchOutside(false);
        setCancelable(isCancelable());
        initData();
        initListeners();
        initViews();
    }

    /**
     * Read once in onCreate; returning false also blocks cancelling with the back key.
     */
    protected boolean isCancelable() {
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();
}
