/*
 * Builds on the library's BaseRingResp and adds one nullable show_vip_enter flag.
 */
package com.android.xiu.widget.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class VipEnterRingResp extends BaseRingResp {
    /**
     * Boxed Boolean, so null means the value was never set, which differs from false.
     */
    private Boolean show_vip_enter;

    public VipEnterRingResp() {
    }

    /**
     * Passes flag and message straight to BaseRingResp.
     */
    public VipEnterRingResp(boolean flag, String msg) {
        super(flag, msg);
    }

    public Boolean getShow_vip_enter() {
        return show_vip_enter;
    }

    public void setShow_vip_enter(Boolean show_vip_enter) {
        this.show_vip_enter = show_vip_enter;
    }
}
