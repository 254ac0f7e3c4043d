package com.galmevio.client.ui.view;

import com.android.xiu.widget.widget.BaseDialog2;

public class OpenVipDialog extends BaseDialog2 {
    protected int getLayoutId(int type) {
        throw new AbstractMethodError();
    }

    protected void initView() {
        throw new AbstractMethodError();
    }

    protected void initData() {
        throw new AbstractMethodError();
    }

    protected void initListener() {
        throw new AbstractMethodError();
    }

    /**
     * Protected and passes null to the base dialog, so instances come only from subclasses or this
     * package.
     */
    protected OpenVipDialog() {
        super(null);
    }
}
