package com.galmevio.client.ui.view;

import com.android.xiu.widget.widget.BaseDialog;

public class OpenVipNewUserDialog extends BaseDialog {
    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initViews() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    /**
     * Protected and passes null to the base dialog, so only subclasses or this package can create
     * one.
     */
    protected OpenVipNewUserDialog() {
        super(null);
    }
}
