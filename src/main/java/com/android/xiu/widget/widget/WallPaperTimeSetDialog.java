package com.android.xiu.widget.widget;

/**
 * 壁纸定时更换设置弹窗
 */
public class WallPaperTimeSetDialog extends BaseDialog2 {

    /**
     * Overrides BaseDialog2's layout hook, which takes an int argument.
     */
    protected int getLayoutId(int i) {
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

    protected WallPaperTimeSetDialog() {
        super(null);
    }
}
