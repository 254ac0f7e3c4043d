package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class SetVrbtReq extends BaseRingReq {
    private int resource_id;

    public SetVrbtReq() {
    }

    public SetVrbtReq(String mobile, int resource_id) {
        this.mobile = mobile;
        this.resource_id = resource_id;
    }
}
