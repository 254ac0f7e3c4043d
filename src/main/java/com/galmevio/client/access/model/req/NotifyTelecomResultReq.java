/*
 * Reports an order's outcome through order_no, err_code and err_msg, alongside the base request
 * fields gathered at construction.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class NotifyTelecomResultReq extends BaseRingReq {

	/**
	 * Pins the serialization version identifier rather than leaving Java to compute one from the
	 * class shape.
	 */
	private static final long serialVersionUID = 6281248053395041146L;
	private String order_no;
	private String err_code;
	private String err_msg;

	/**
	 * Leaves all three fields null until the setters fill them.
	 */
	public NotifyTelecomResultReq() {
	}

	public String getErr_code() {
		return err_code;
	}

	public String getErr_msg() {
		return err_msg;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setErr_code(String errCode) {
		err_code = errCode;
	}

	public void setErr_msg(String errMsg) {
		err_msg = errMsg;
	}

	public void setOrder_no(String orderNo) {
		order_no = orderNo;
	}

	public NotifyTelecomResultReq(String orderNo, String errCode, String errMsg) {
		order_no = orderNo;
		err_code = errCode;
		err_msg = errMsg;
	}
}
