/*
 * Placeholder dialog: its layout and setup hooks each throw AbstractMethodError, and the protected
 * constructor passes null to the base dialog.
 */
package com.android.xiu.widget.widget;

public class SetAgainDialog extends BaseDialog {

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

    protected SetAgainDialog() {
        super(null);
    }

}
