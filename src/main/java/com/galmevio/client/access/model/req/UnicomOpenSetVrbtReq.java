package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class UnicomOpenSetVrbtReq extends BaseRingReq {
    private String resource_id;

    public UnicomOpenSetVrbtReq() {
    }

    public UnicomOpenSetVrbtReq(String mobile, String resource_id) {
        this.mobile = mobile;
        this.resource_id = resource_id;
    }
}
