/*
 * Holds a User, flags for tone, VIP status and whether to show a confirmation, plus a confirmation
 * URL, a message to show and an int operator type. Every field is set through setters after
 * construction. The success-and-message constructor passes only those two values to BaseRingResp,
 * so the rest start as null, false or 0.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.User;

public class OpenSetRingResp extends BaseRingResp {

    private String confirm_url;
    private boolean is_tone;
    private int operator_type;
    private boolean show_confirm;
    private String show_msg;
    private User user;
    private boolean vip_user;

    public OpenSetRingResp() {
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public User getUser() {
        return user;
    }

    public boolean isShow_confirm() {
        return show_confirm;
    }

    /**
     * The tone flag is read through isTone but written through setIs_tone, so the two accessor
     * names do not match.
     */
    public boolean isTone() {
        return is_tone;
    }

    public boolean isVip_user() {
        return vip_user;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public void setIs_tone(boolean is_tone) {
        this.is_tone = is_tone;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setShow_confirm(boolean show_confirm) {
        this.show_confirm = show_confirm;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }

    public OpenSetRingResp(boolean success, String msg) {
        super(success, msg);
    }

}
