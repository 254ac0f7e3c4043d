/*
 * Holds a mobile number, verify code, resource id, int order source and order number as a request
 * object, which adds the order number to the fields VerifyOpenReq carries. It is a plain mutable
 * holder: fill it through the five-argument constructor, or start from the no-argument one and
 * call the setters. Anything left unset stays null, and order_from stays 0.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class VerifyOpenForToneReq extends BaseRingReq {

    /**
     * Same value as the one declared in VerifyOpenReq.
     */
    private static final long serialVersionUID = 6281248053395041146L;
    private String mobile;
    private String verify_code;
    private String resource_id;
    private int order_from;
    private String order_no;

    public VerifyOpenForToneReq() {
    }

    /**
     * Overrides the BaseRingReq mobile accessors, so calls made through the base type read and
     * write this class's own mobile field.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public VerifyOpenForToneReq(String mobile, String verify_code, String resource_id, int order_from, String order_no) {
        this.mobile = mobile;
        this.verify_code = verify_code;
        this.resource_id = resource_id;
        this.order_from = order_from;
        this.order_no = order_no;
    }

}
