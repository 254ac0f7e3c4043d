/*
 * A BaseDialog subclass whose four hooks each throw AbstractMethodError when called; its protected
 * constructor passes null to BaseDialog.
 */
package com.android.xiu.widget.widget;

public class AccessibilityGuideDialog extends BaseDialog {

    protected int getLayoutId() { throw new AbstractMethodError(); }

    protected void initViews() { throw new AbstractMethodError(); }

    protected void initListeners() { throw new AbstractMethodError(); }

    protected void initData() { throw new AbstractMethodError(); }

    protected AccessibilityGuideDialog() {
        super(null);
    }
}
