/*
 * Adds order_from and its own mobile to the base request fields.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class CancelSetCrbtReq extends BaseRingReq {
	
	private static final long serialVersionUID = 6281248053395041146L;
	private int order_from;
	/**
	 * This private field hides BaseRingReq's protected mobile. getMobile and setMobile here touch
	 * only this copy, while the inherited one keeps its DeviceInfo value.
	 */
	private String mobile;
	
	public CancelSetCrbtReq() {
	}

	public String getMobile() {
		return mobile;
	}

	public int getOrder_from() {
		return order_from;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setOrder_from(int order_from) {
		this.order_from = order_from;
	}

	public CancelSetCrbtReq(int order_from, String mobile) {
		this.order_from = order_from;
		this.mobile = mobile;
	}
}
