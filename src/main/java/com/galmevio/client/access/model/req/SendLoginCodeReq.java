/*
 * Login SMS request made of a phone number and a verify code. Both are kept in this class's own
 * fields, and mobile hides the inherited field of the same name.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 发送登录短信请求
 *
 */
public class SendLoginCodeReq extends BaseRingReq {


    private String mobile;

    private String verify_code;

    /**
     * Overridden so that callers using getMobile get this class's field rather than the parent's.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    public String getVerify_code() {
        return verify_code;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }


    /**
     * Writes this class's mobile field; the inherited one stays unset.
     */
    public SendLoginCodeReq(String mobile, String verify_code) {
        this.mobile = mobile;
        this.verify_code = verify_code;
    }

    public SendLoginCodeReq() {
    }
}
