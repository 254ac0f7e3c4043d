/*
 * Declares a BaseDialog subclass whose constructor passes null to BaseDialog and whose layout and
 * three init hooks each throw AbstractMethodError when called.
 */
package com.android.xiu.widget.widget;

/**
 * 首次安装app的权限申请提示
 *
 */
public class FirstInitPermissionDialog extends BaseDialog {

    protected FirstInitPermissionDialog() {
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
}
