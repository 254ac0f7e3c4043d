/*
 * Declares a dialog on BaseDialog that also serves as its own click listener. Its constructor
 * hands null to BaseDialog, and getLayoutId, initViews, initListeners, initData and onClick each
 * throw AbstractMethodError when invoked.
 */
package com.android.xiu.widget.widget;

import android.view.View;

/**
 * @desc 退出福利弹窗
 */
public class ExitFreeAdDialog extends BaseDialog implements View.OnClickListener {

    protected ExitFreeAdDialog() {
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
