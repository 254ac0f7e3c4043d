/*
 * Declares a dialog on BaseDialog that is also its own click listener. The constructor passes null
 * to BaseDialog, and getLayoutId, the three init hooks and onClick each throw AbstractMethodError
 * when called.
 */
package com.android.xiu.widget.widget;

import android.view.View;

public class ExitAdDialog extends BaseDialog implements View.OnClickListener {

    protected ExitAdDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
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
    public void onClick(View v) {
        throw new AbstractMethodError();
    }
}
