/*
 * Order request with a phone number, a verify code and an order number, all kept in this class's
 * fields. Mobile hides the inherited field and is reached through overridden accessors.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 爱音乐彩铃回落短信订购请求
 *
 */
public class TelecomToneSubReq extends BaseRingReq {
    /**
     * Hides the inherited mobile field.
     */
    private String mobile;

    // 验证码
    private String verify_code;

    // 订单号
    private String order_no;


    /**
     * The only constructor. All three parameters are Strings, so a mix-up in argument order still
     * compiles.
     */
    public TelecomToneSubReq(String mobile, String verify_code, String order_no) {
        this.mobile = mobile;
        this.verify_code = verify_code;
        this.order_no = order_no;
    }


    /**
     * Returns this class's field, not the parent's.
     */
    @Override
    public String getMobile() {
        return this.mobile;
    }

    public String getOrder_no() {
        return this.order_no;
    }

    public String getVerify_code() {
        return this.verify_code;
    }


    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }


    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

}
