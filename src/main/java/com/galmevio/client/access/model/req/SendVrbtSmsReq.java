/*
 * SMS request that adds an order source and keeps the phone number in the inherited mobile field.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 发送短信请求类
 *
 */
public class SendVrbtSmsReq extends BaseRingReq {

    // 发起来源
    private int order_from;

    public int getOrder_from() {
        return order_from;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    /**
     * Leaves order_from at 0 and mobile unset.
     */
    public SendVrbtSmsReq() {

    }

    /**
     * Assigns the inherited mobile field directly, since this class declares none.
     */
    public SendVrbtSmsReq(String mobile, int order_from) {
        this.mobile = mobile;
        this.order_from = order_from;
    }
}
