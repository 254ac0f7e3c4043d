/*
 * Holds a mobile number and a verify_code. Its private mobile hides the inherited protected one,
 * so the accessors here never see the DeviceInfo value set by the base constructor.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class LoginReq extends BaseRingReq {
	private String mobile;
	private String verify_code;

	public LoginReq() {
	}

	public String getMobile() {
		return mobile;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setVerify_code(String verifyCode) {
		verify_code = verifyCode;
	}

	public LoginReq(String mobile, String verify_code) {
		this.mobile = mobile;
		this.verify_code = verify_code;
	}

}
