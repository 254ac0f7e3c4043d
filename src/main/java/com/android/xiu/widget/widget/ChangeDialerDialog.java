package com.android.xiu.widget.widget;

public class ChangeDialerDialog extends BaseDialog {

    protected int getContentLayoutId() { throw new AbstractMethodError(); }

    protected void initViews() { throw new AbstractMethodError(); }

    protected void initEvents() { throw new AbstractMethodError(); }

    protected void loadData() { throw new AbstractMethodError(); }

    protected ChangeDialerDialog() {
        super(null);
    }
}
