/*
 * Declares a BaseDialog subclass that also acts as its own click listener. Its only constructor is
 * protected and passes null where the other dialogs pass their Activity.
 */
package com.android.xiu.widget.widget;

import android.view.View;

public class WallpaperLikingDialog extends BaseDialog implements View.OnClickListener {

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    protected void initViews() {
        throw new AbstractMethodError();
    }

    protected void initListeners() {
        throw new AbstractMethodError();
    }

    protected void initData() {
        throw new AbstractMethodError();
    }

    protected WallpaperLikingDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        throw new AbstractMethodError();
    }
}
