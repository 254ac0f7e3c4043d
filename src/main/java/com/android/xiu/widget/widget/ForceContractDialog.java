/*
 * Declares a dialog on BaseDialog that also acts as its click listener. The constructor passes
 * null to BaseDialog, while getLayoutId, the init hooks and onClick each throw AbstractMethodError
 * once invoked.
 */
package com.android.xiu.widget.widget;

import android.view.View;

/**
 * @desc 强制签约
 */
public class ForceContractDialog extends BaseDialog implements View.OnClickListener {

    protected ForceContractDialog() {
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
