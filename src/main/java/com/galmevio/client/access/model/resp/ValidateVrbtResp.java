/*
 * Adds a validate_status flag and a User to the base response; each is set only through its
 * setter.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

public class ValidateVrbtResp extends BaseRingResp {


    private boolean validate_status;
    private User user;


    public User getUser() {
        return user;
    }

    public boolean isValidate_status() {
        return validate_status;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setValidate_status(boolean validate_status) {
        this.validate_status = validate_status;
    }

    /**
     * Appends the User through string concatenation, which calls its toString, or prints user=null
     * when none is set. The base class's state is not included.
     */
    @Override
    public String toString() {
        return "ValidateVrbtResp{" +
                "validate_status=" + validate_status +
                ", user=" + user +
                '}';
    }

    public ValidateVrbtResp(boolean succeed, String message) {
        super(succeed, message);
    }
    public ValidateVrbtResp(){}
}
