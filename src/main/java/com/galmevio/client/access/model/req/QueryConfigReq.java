package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryConfigReq extends BaseRingReq {
    private String type_id;

    public QueryConfigReq() {
    }

    public QueryConfigReq(String type_id) {
        this.type_id = type_id;
    }

    public String getType_id() { return type_id; }
}
