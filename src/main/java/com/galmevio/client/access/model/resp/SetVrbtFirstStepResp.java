/*
 * Adds two boolean flags, support and vrbt_vip, to the base response; both are false until their
 * setters run.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SetVrbtFirstStepResp extends BaseRingResp {


    private boolean support;
    private boolean vrbt_vip;


    public boolean isSupport() {
        return support;
    }

    public boolean isVrbt_vip() {
        return vrbt_vip;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public void setVrbt_vip(boolean vrbt_vip) {
        this.vrbt_vip = vrbt_vip;
    }

    /**
     * Reports only these two flags and does not call super.toString, so whatever the base class
     * holds is left out, e.g. SetVrbtFirstStepResp{support=true, vrbt_vip=false}.
     */
    @Override
    public String toString() {
        return "SetVrbtFirstStepResp{" +
                "support=" + support +
                ", vrbt_vip=" + vrbt_vip +
                '}';
    }

    public SetVrbtFirstStepResp(boolean succeed, String message) {
        super(succeed, message);
    }
    public SetVrbtFirstStepResp(){}
}
