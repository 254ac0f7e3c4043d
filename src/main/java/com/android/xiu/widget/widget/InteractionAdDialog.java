package com.android.xiu.widget.widget;

import android.view.View;

/**
 * Every BaseDialog hook throws AbstractMethodError, and clicks do nothing; the activity passed up
 * is null.
 */
public class InteractionAdDialog extends BaseDialog implements View.OnClickListener {

    protected InteractionAdDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void setupListeners() {
        throw new AbstractMethodError();
    }

    @Override
    protected void setupData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void updateViews() {
        throw new AbstractMethodError();
    }

    @Override
    public void onClick(View view) {
    }
}
