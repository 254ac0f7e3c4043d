package com.android.xiu.widget.model.req;

/**
 * One video by its id.
 */
public class QueryVideoReq extends BaseReq {
    private int id;

    public QueryVideoReq(int id) {
        this.id = id;
    }
}
