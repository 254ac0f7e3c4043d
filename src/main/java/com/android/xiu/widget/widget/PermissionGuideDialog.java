/*
 * A BaseDialog subclass whose layout-id getter and three setup hooks each throw
 * AbstractMethodError when called; its protected constructor passes null to BaseDialog.
 */
package com.android.xiu.widget.widget;

public class PermissionGuideDialog extends BaseDialog {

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

    protected PermissionGuideDialog() {
        super(null);
    }

}
