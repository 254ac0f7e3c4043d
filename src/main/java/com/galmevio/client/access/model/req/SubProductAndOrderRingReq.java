/*
 * Request to subscribe to a product and order a ring, with a verify code, an order source and a
 * resource id; the phone number goes in the inherited mobile field.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 订购彩铃产品请求接口类
 *
 */
public class SubProductAndOrderRingReq extends BaseRingReq{

	private static final long serialVersionUID = 1L;

	//验证码
    private String verify_code;

    // 发起来源
    private int order_from;

    //铃音资源ID
    private String resource_id;

	/**
	 * Leaves verify_code and resource_id null and order_from 0.
	 */
	public SubProductAndOrderRingReq() {
		super();
	}

    public int getOrder_from() {
        return order_from;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }


    /**
     * The parameter order differs from the field order: mobile, verify_code, order_from,
     * resource_id. Mobile and verify_code are both Strings, so swapping them compiles silently.
     */
    public SubProductAndOrderRingReq(String mobile, String verify_code, int order_from, String resource_id) {
        super();
        this.mobile = mobile;
        this.verify_code = verify_code;
        this.order_from = order_from;
        this.resource_id = resource_id;
    }



}
