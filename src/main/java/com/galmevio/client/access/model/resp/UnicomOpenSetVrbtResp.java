/*
 * Adds a has_ordered flag and a confirm_url string to the base response. has_ordered is a boxed
 * Boolean, so unlike a primitive flag it can hold null, and it stays null until set.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class UnicomOpenSetVrbtResp extends BaseRingResp {


    private Boolean has_ordered;
    private String confirm_url;

    public String getConfirm_url() {
        return confirm_url;
    }

    public Boolean getHas_ordered() {
        return has_ordered;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public void setHas_ordered(Boolean has_ordered) {
        this.has_ordered = has_ordered;
    }

    /**
     * A null has_ordered prints as has_ordered=null, and a null confirm_url prints as
     * confirm_url='null'.
     */
    @Override
    public String toString() {
        return "UnicomVrbtFirstStepResp{" +
                "has_ordered=" + has_ordered +
                ", confirm_url='" + confirm_url + '\'' +
                '}';
    }

    public UnicomOpenSetVrbtResp(boolean succeed, String message) {
        super(succeed, message);
    }
    public UnicomOpenSetVrbtResp(){}
}
