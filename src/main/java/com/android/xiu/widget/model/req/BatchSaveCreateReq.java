/*
 * Request that sends a list of UserCreate entries in one call, on top of the base device and user
 * fields.
 */
package com.android.xiu.widget.model.req;

import com.android.xiu.widget.model.entity.UserCreate;

import java.util.List;

/**
 * 功能：批量上传数据
 */
public class BatchSaveCreateReq extends BaseReq {

    private static final long serialVersionUID = 1L;
    /**
     * Stored by reference exactly as passed, so a null list stays null.
     */
    private List<UserCreate> userCreates;

    public BatchSaveCreateReq(List<UserCreate> userCreates) {
        super();
        this.userCreates = userCreates;
    }

    public List<UserCreate> getUserCreates() {
        return userCreates;
    }

    public void setUserCreates(List<UserCreate> userCreates) {
        this.userCreates = userCreates;
    }
}
