package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryCategoryListReq extends BaseRingReq {
    private int type;

    public QueryCategoryListReq() {
    }

    public QueryCategoryListReq(int type, String last_update_time) {
        this.type = type;
        this.last_update_time = last_update_time;
    }

    public int getType() { return type; }
}
