package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryInfoByMobileRingReq extends BaseRingReq {
    public QueryInfoByMobileRingReq() {
    }

    public QueryInfoByMobileRingReq(String mobile) {
        this.mobile = mobile;
    }
}
