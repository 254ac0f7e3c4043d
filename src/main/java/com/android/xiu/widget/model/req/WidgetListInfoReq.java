package com.android.xiu.widget.model.req;

/**
 * The widgets of one theme (subject).
 */
public class WidgetListInfoReq extends BaseReq {
    private int subjectId;

    public WidgetListInfoReq(int subjectId) {
        this.subjectId = subjectId;
    }
}
