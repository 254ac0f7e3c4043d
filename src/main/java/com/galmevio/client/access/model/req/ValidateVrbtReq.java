/*
 * SMS verify-code check made of a phone number, kept in the inherited field, and the code.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 验证短信验证码请求类
 *
 */
public class ValidateVrbtReq extends BaseRingReq {

    // 短信验证码
    private String verify_code;


    /**
     * Leaves both the code and the inherited mobile unset.
     */
    public ValidateVrbtReq() {

    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * Writes the inherited mobile field, as this class declares none of its own.
     */
    public ValidateVrbtReq(String mobile, String verify_code) {
        this.mobile = mobile;
        this.verify_code = verify_code;
    }
}
