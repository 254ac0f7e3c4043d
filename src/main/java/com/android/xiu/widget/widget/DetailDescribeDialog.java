/*
 * Declares a BaseDialog subclass whose protected no-argument constructor passes null to the base,
 * and whose overridden hooks each throw AbstractMethodError.
 */
package com.android.xiu.widget.widget;

public class DetailDescribeDialog extends BaseDialog {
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

    protected DetailDescribeDialog() {
        super(null);
    }

}
