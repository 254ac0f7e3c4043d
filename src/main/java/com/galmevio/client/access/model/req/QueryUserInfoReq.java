/*
 * Request body for querying user information. It adds an order source, a login type and a resource
 * id to what BaseRingReq already carries, and can be filled either through the setters or through
 * the four-argument constructor.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 查询用户信息
 */
public class QueryUserInfoReq extends BaseRingReq {
    private int order_from;

    private int login_type;

    private String resource_id;

    public QueryUserInfoReq() {}

    public int getLogin_type() {
        return login_type;
    }

    public int getOrder_from() {
        return order_from;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    /**
     * Assigns mobile straight to the field inherited from BaseRingReq, because this class declares
     * no mobile field of its own; the other three values go to this class's fields.
     */
    public QueryUserInfoReq(String mobile, int order_from, int login_type, String resource_id) {
        super();
        this.mobile = mobile;
        this.order_from = order_from;
        this.login_type = login_type;
        this.resource_id = resource_id;
    }

}
