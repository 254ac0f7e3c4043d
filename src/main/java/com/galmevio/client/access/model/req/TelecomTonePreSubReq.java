/*
 * SMS-fallback order request carrying a phone number and an order source. Mobile is redeclared
 * here and read through overridden accessors.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 爱音乐彩铃回落短信订购请求
 *
 */
public class TelecomTonePreSubReq extends BaseRingReq {
    /**
     * Hides the inherited mobile field; getMobile and setMobile below use this one.
     */
    private String mobile;
    private int order_from;


    /**
     * The only constructor, so both values are needed at creation.
     */
    public TelecomTonePreSubReq(String mobile, int order_from) {
        this.mobile = mobile;
        this.order_from = order_from;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    public int getOrder_from() {
        return order_from;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

}
