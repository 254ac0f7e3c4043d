/*
 * Adds two boolean flags, support and send_status, to the base response; both are false until set.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SendVrbtSmsResp extends BaseRingResp {


    private boolean support;
    private boolean send_status;

    public boolean isSend_status() {
        return send_status;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSend_status(boolean send_status) {
        this.send_status = send_status;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    /**
     * Prints only the two flags declared here and does not call super.toString, e.g.
     * SendVrbtSmsResp{support=true, send_status=false}.
     */
    @Override
    public String toString() {
        return "SendVrbtSmsResp{" +
                "support=" + support +
                ", send_status=" + send_status +
                '}';
    }

    public SendVrbtSmsResp(boolean success,
                              String message) {
        super(success, message);
    }
    public SendVrbtSmsResp(){}
}
