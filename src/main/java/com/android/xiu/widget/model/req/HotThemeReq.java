/*
 * Carries one theme id, set in the constructor, with no accessor.
 */
package com.android.xiu.widget.model.req;

public class HotThemeReq extends BaseReq {
    private int themeId;

    public HotThemeReq(int themeId) {
        this.themeId = themeId;
    }
}
