/*
 * Business SMS request carrying a phone number, a resource id and an order source. Mobile is kept
 * in this class's own field and reached through overridden accessors.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class SendBizSmsReq extends BaseRingReq {

    private static final long serialVersionUID = 6281248053395041146L;

    // 手机号码
    private String mobile;

    // 音乐/彩铃ID
    private String resource_id;

    // 发起来源
    private int order_from;
    
    /**
     * Returns this class's mobile field, which hides the inherited one; the constructor and
     * setMobile also write this field.
     */
    @Override
    public  String getMobile(){
    	return this.mobile;
    }


    

    public int getOrder_from() {
        return order_from;
    }

    public String getResource_id() {
        return resource_id;
    }

    @Override
    public void setMobile(String mobile) {
    	this.mobile=mobile;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    /**
     * Fills all three of this class's fields; the inherited mobile field is not set.
     */
    public SendBizSmsReq(String mobile, String resource_id, int order_from) {
        this.mobile = mobile;
        this.resource_id = resource_id;
        this.order_from = order_from;
    }

    /**
     * Leaves mobile and resource_id null and order_from 0.
     */
    public SendBizSmsReq() {

    }

}
