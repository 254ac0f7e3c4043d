/*
 * Declares a BaseDialog2 subclass whose protected constructor passes null where the other dialogs
 * pass their Activity.
 */
package com.android.xiu.widget.widget;

public class WallpaperSelectDialog extends BaseDialog2 {

    protected int getLayoutId(int layoutResID) {
        throw new AbstractMethodError();
    }

    protected void initListener() {
        throw new AbstractMethodError();
    }

    protected void initData() {
        throw new AbstractMethodError();
    }

    protected void initView() {
        throw new AbstractMethodError();
    }

    protected WallpaperSelectDialog() {
        super(null);
    }
}
