package com.galmevio.base.model.net.req;

/**
 * A paged query about one user: by the mobile number, or by user_id for subclasses that set it.
 */
public class UserQueryRingReq extends BaseQueryRingReq {
    protected String user_id;

    public UserQueryRingReq() {
    }

    public UserQueryRingReq(String mobile) {
        this.mobile = mobile;
    }

    public String getUser_id() {
        return user_id;
    }
}
