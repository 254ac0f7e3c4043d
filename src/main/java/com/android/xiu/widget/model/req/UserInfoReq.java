/*
 * Snapshot of user status flags: the VIP flag comes from the given User, and the second-day and
 * seven-day launch flags come from the DeviceInfo singleton at construction time.
 */
package com.android.xiu.widget.model.req;

import com.galmevio.client.domain.entity.User;

import app.util2.DeviceInfo;

public class UserInfoReq extends BaseReq {
    private static final long serialVersionUID = 1L;
    private boolean vip_user;//是否VIP用户
    private boolean second_day_user;//是否二日启动过的用户
    private boolean seven_day_user;//是否七日启动过的用户

    /**
     * A null user throws NullPointerException. The DeviceInfo checks run once here, so later
     * launches do not update this object unless its setters are called.
     */
    public UserInfoReq(User user) {
        this.vip_user = user.isVip_user();
        this.second_day_user = DeviceInfo.getInstance().checkSecondDay();
        this.seven_day_user = DeviceInfo.getInstance().checkSevenDay();
    }

    public boolean getSecond_day_user() {
        return second_day_user;
    }

    public boolean getSeven_day_user() {
        return seven_day_user;
    }

    public boolean getVip_user() {
        return vip_user;
    }

    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    public void setVip_user(boolean vip_user) {
        this.vip_user = vip_user;
    }
}
