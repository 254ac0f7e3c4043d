package com.android.xiu.widget.model.req;

/**
 * Logs a show or click (type) of an A/B tested UI: the A/B field and the variant shown.
 */
public class ABTestLogSaveReq extends BaseReq {
    private int type;
    private String field_name;
    private int value;

    public ABTestLogSaveReq(int type, String field_name, int value) {
        this.type = type;
        this.field_name = field_name;
        this.value = value;
    }
}
