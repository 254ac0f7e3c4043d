/*
 * Carries one vipUser flag, set in the constructor, with no accessor.
 */
package com.android.xiu.widget.model.req;

public class LeaveCountReq extends BaseReq {

    private boolean vipUser;

    public LeaveCountReq(boolean isVipUser) {
        this.vipUser = isVipUser;
    }
}
