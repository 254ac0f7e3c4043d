/*
 * Verify-code request with a code and an order source; the phone number goes in the inherited
 * mobile field.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 验证码请求类
 */
public class ValidateReq extends BaseRingReq{

    //验证码
    private String verify_code;

    // 发起来源
    private int order_from;

    /**
     * Leaves verify_code null and order_from 0.
     */
    public ValidateReq() {
		super();
	}

    public int getOrder_from() {
        return order_from;
    }


    public String getVerify_code() {
        return verify_code;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }


    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }


    /**
     * Assigns mobile to the inherited field after the parent constructor runs.
     */
    public ValidateReq(String mobile, String verify_code, int order_from) {
        super();
        this.mobile = mobile;
        this.verify_code = verify_code;
        this.order_from = order_from;
    }


}
