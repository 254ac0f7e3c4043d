/*
 * A base request whose inherited mobile is replaced by the caller's number.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryUserContractReq extends BaseRingReq {

    public QueryUserContractReq(String mobile) {
        this.mobile = mobile;
    }
}
