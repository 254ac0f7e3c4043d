package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

public class LoginRingResp extends BaseRingResp {
    private User user;

    public LoginRingResp() {
    }

    public LoginRingResp(boolean success, String msg) {
        super(success, msg);
    }

    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
}
