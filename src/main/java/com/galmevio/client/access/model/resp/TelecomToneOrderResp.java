/*
 * Adds an order number string and a has_ordered flag to the base response. Neither constructor
 * sets them, so a new instance reports a null order number and has_ordered false.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class TelecomToneOrderResp extends BaseRingResp {

	private String order_no;
	private boolean has_ordered;
	public String getOrder_no() {
		return order_no;
	}


	public boolean isHas_ordered() {
		return has_ordered;
	}


	public void setHas_ordered(boolean has_ordered) {
		this.has_ordered = has_ordered;
	}


	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}


	public TelecomToneOrderResp(boolean succeed,
			String message) {
		super(succeed, message);
	}
	public TelecomToneOrderResp(){}

}
