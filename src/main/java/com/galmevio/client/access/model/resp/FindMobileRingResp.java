/*
 * Holds a mobile number and an int operator type. Neither constructor sets these fields, so a
 * caller reads null and 0 until the setters run. The two-argument constructor only forwards
 * success and message.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class FindMobileRingResp extends BaseRingResp {

    private String mobile;
    private int operator_type;

    public FindMobileRingResp() {
    }

    public String getMobile() {
        return mobile;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public FindMobileRingResp(boolean success, String msg) {
        super(success, msg);
    }

}
