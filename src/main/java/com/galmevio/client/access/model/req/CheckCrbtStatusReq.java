/*
 * Adds order_from to the base request. Its constructor stores mobile into the inherited protected
 * field, overwriting the DeviceInfo value set by super().
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class CheckCrbtStatusReq extends BaseRingReq {
	private int order_from;

	public CheckCrbtStatusReq() {
	}

	public int getOrder_from() {
		return order_from;
	}

	public void setOrder_from(int orderFrom) {
		order_from = orderFrom;
	}

	public CheckCrbtStatusReq(String mobile,  int orderFrom) {
		this.mobile = mobile;
		order_from = orderFrom;
	}
}
