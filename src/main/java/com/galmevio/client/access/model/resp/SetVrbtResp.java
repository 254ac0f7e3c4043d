/*
 * Adds a boolean successed flag and a show_msg string to the base response. The flag is set only
 * through setSuccessed and is not tied to the succeed value passed to the constructor.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SetVrbtResp extends BaseRingResp {


    private boolean successed;
    private String show_msg;

    public String getShow_msg() {
        return show_msg;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    /**
     * Quotes show_msg but not the flag, so a null message prints as show_msg='null'.
     */
    @Override
    public String toString() {
        return "SetVrbtResp{" +
                "successed=" + successed +
                ", show_msg='" + show_msg + '\'' +
                '}';
    }

    public SetVrbtResp(boolean succeed, String message) {
        super(succeed, message);
    }
    public SetVrbtResp(){}
}
