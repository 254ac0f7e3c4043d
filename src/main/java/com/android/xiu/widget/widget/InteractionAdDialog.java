/*
 * A BaseDialog subclass that passes null to BaseDialog. Its layout, listener, data and view hooks
 * each throw AbstractMethodError when called, and onClick does nothing.
 */
package com.android.xiu.widget.widget;

import android.view.View;

public class InteractionAdDialog extends BaseDialog implements View.OnClickListener {

    protected InteractionAdDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    public void onClick(View view) {
    }
}
