/*
 * Ring-setting request with phone number, verify code, resource type and id, and order source.
 * Mobile is redeclared here, hiding the inherited field, and is reached through overridden
 * accessors.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class SetCrbtReq extends BaseRingReq {

    /**
     * Hides the inherited mobile field; only the overridden accessors and this class's constructor
     * use it.
     */
    private String mobile;

    private String verify_code;

    private int resource_type;

    /**
     * A String id, kept apart from the int resource_type.
     */
    private String resource_id;

    private int order_from;

    @Override
    public String getMobile() {
        return mobile;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getResource_id() {
        return resource_id;
    }

    public int getResource_type() {
        return resource_type;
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

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * Leaves the strings null and the ints 0.
     */
    public SetCrbtReq() {

    }

    /**
     * The argument order is mobile, verify_code, resource_type, resource_id, order_from. Swapping
     * resource_type and resource_id fails to compile because their types differ, but swapping
     * mobile and verify_code compiles without notice.
     */
    public SetCrbtReq(String mobile, String verify_code, int resource_type, String resource_id, int order_from) {
        this.mobile = mobile;
        this.verify_code = verify_code;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
        this.order_from = order_from;
    }

}
