/*
 * Holds a mobile number, a resource_id and an order_from. Its private mobile hides the base
 * class's protected field.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class OpenSetReq extends BaseRingReq {
    
	/**
	 * Pins the serialization version identifier explicitly rather than letting Java derive it.
	 */
	private static final long serialVersionUID = 6281248053395041146L;
	private String mobile;
    private String resource_id;
    private int order_from;
    
    public OpenSetReq() {
    }

    public String getMobile() {
        return mobile;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setResource_id(String resourceId) {
        resource_id = resourceId;
    }

    /**
     * Writes to the local mobile, not the inherited one, so the base copy keeps the DeviceInfo
     * number.
     */
    public OpenSetReq(String mobile, String resourceId, int order_from) {
        this.mobile = mobile;
        resource_id = resourceId;
        this.order_from = order_from;
    }
}
