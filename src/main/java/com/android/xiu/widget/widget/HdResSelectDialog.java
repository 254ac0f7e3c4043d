/*
 * Declares a BaseDialog2 subclass whose constructor passes null to BaseDialog2. Its
 * getLayoutId(int) hook and its three init hooks each throw AbstractMethodError when called.
 */
package com.android.xiu.widget.widget;

public class HdResSelectDialog extends BaseDialog2 {

    protected HdResSelectDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId(int layoutResource) {
        throw new AbstractMethodError();
    }

    @Override
    protected void initView() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initListener() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }
}
