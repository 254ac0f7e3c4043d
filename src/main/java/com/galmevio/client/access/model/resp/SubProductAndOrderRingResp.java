/*
 * Adds a User and a show_msg string to the base response; both are null until their setters run.
 * serialVersionUID fixes the version identifier that Java serialization uses for this class.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

public class SubProductAndOrderRingResp extends BaseRingResp {

	private static final long serialVersionUID = 1L;
	private User user;
	private String show_msg;

	public String getShow_msg() {
		return show_msg;
	}

	public User getUser() {
		return user;
	}

	public void setShow_msg(String show_msg) {
		this.show_msg = show_msg;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public SubProductAndOrderRingResp(boolean succeed,
			String message) {
		super(succeed, message);
	}
	public SubProductAndOrderRingResp(){}
}
