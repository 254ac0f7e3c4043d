/*
 * Collects the data returned in this response: several message and URL strings, a confirm flag, an
 * int show_type, a User and its own succeed flag. All of these are plain bean properties. The
 * constructors pass succeed and message only to the base class. Every field declared here
 * therefore starts at its Java default (null, false or 0) until the setters run.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

public class SetCrbtRingResp extends BaseRingResp {
    private String fee_info;
    private String show_msg;
    private String vimage_url;
    private String recommend_info;
    private String confirm_url;
    private String confirm_msg;
    private String toast_msg;
    private boolean show_confirm;
    private int show_type;
    /**
     * This flag is separate from the value the constructor hands to the base class. Constructing
     * with succeed true leaves this field false, and only setSucceed changes it, so the two can
     * differ.
     */
    private boolean succeed;
    /**
     * Holds the User reference set by the caller, and the getter returns that same object. Changes
     * made through it are seen by anyone holding this response.
     */
    private User user;

    public String getConfirm_msg() {
        return confirm_msg;
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    public String getFee_info() {
        return fee_info;
    }

    public String getRecommend_info() {
        return recommend_info;
    }

    public boolean getShow_confirm() {
        return show_confirm;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getToast_msg() {
        return toast_msg;
    }

    public User getUser() {
        return user;
    }

    public String getVimage_url() {
        return vimage_url;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setConfirm_msg(String confirm_msg) {
        this.confirm_msg = confirm_msg;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public void setFee_info(String fee_info) {
        this.fee_info = fee_info;
    }

    public void setRecommend_info(String recommend_info) {
        this.recommend_info = recommend_info;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public void setToast_msg(String toast_msg) {
        this.toast_msg = toast_msg;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVimage_url(String vimage_url) {
        this.vimage_url = vimage_url;
    }

    public SetCrbtRingResp(boolean succeed,
                           String message) {
        super(succeed, message);
    }

    public SetCrbtRingResp(){}
}
