package com.android.xiu.widget.widget;

public class PermissionGuideDialog extends BaseDialog {

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void bindContent() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListeners() {
        throw new AbstractMethodError();
    }

    @Override
    protected void release() {
        throw new AbstractMethodError();
    }

    protected PermissionGuideDialog() {
        super(null);
    }

}
