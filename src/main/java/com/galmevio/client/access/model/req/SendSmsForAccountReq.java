/*
 * Account SMS request that adds an order source to the inherited fields.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class SendSmsForAccountReq extends BaseRingReq {

    private int order_from;
    

    public int getOrder_from() {
        return order_from;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    /**
     * The only constructor, so both a phone number and an order source are needed; mobile goes to
     * the inherited field.
     */
    public SendSmsForAccountReq(String mobile, int order_from) {
		super();
		this.mobile = mobile;
		this.order_from = order_from;
	}
}
