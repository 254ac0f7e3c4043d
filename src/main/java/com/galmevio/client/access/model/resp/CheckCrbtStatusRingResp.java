/*
 * Holds the result of a status check: two opened flags, a tone flag, a confirmation URL and a
 * confirmation text. The fields are filled through setters after construction. The two-argument
 * constructor only forwards success and message to BaseRingResp, which leaves every field here
 * null or false.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class CheckCrbtStatusRingResp extends BaseRingResp {

    private String confirm_url;
    private boolean is_tone;
    private boolean opened_crbt;
    private boolean opened_month;
    private String telecom_tone_confirm_info;

    public CheckCrbtStatusRingResp() {
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    /**
     * The opened getters box primitive fields, so they never return null.
     */
    public Boolean getOpened_crbt() {
        return opened_crbt;
    }

    public Boolean getOpened_month() {
        return opened_month;
    }

    public String getTelecom_tone_confirm_info() {
        return telecom_tone_confirm_info;
    }

    public boolean isTone() {
        return is_tone;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public void setIs_tone(boolean is_tone) {
        this.is_tone = is_tone;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException, and the same holds for
     * setOpened_month.
     */
    public void setOpened_crbt(Boolean opened_crbt) {
        this.opened_crbt = opened_crbt;
    }

    public void setOpened_month(Boolean opened_month) {
        this.opened_month = opened_month;
    }

    public void setTelecom_tone_confirm_info(String telecom_tone_confirm_info) {
        this.telecom_tone_confirm_info = telecom_tone_confirm_info;
    }

    public CheckCrbtStatusRingResp(boolean success, String msg) {
        super(success, msg);
    }

}
