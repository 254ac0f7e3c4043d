/*
 * Holds one mould-related tracking event: an event path, a mould id and name, a publish status, an
 * order_from source and two day-based user flags. The constructor stores the first four arguments
 * and derives order_from through mapToOrderFrom, from the value AppState.getVideoCount returns and
 * from the value passed in. It fills both day flags from DeviceInfo. Plain getters and setters
 * follow, and setOrder_from can overwrite the mapped value afterwards.
 */
package com.android.xiu.widget.model.req;

import com.android.xiu.widget.model.enums.EnumMouldFromType;
import com.android.xiu.widget.model.enums.EnumTabType;

import app.session.AppState;

import app.util2.DeviceInfo;

/**
 * It is responsible for recording the request data of tracking point reporting
 *
 */

public class MouldLogSaveReq extends BaseReq {
    private String ev_path;
    private int mould_id;
    private String mould_name;

    private int order_from;
    private int publish_status;


    private boolean second_day_user;
    private boolean seven_day_user;

    public String getEv_path() {
        return ev_path;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public int getMould_id() {
        return mould_id;
    }

    public void setMould_id(int mould_id) {
        this.mould_id = mould_id;
    }

    public String getMould_name() {
        return mould_name;
    }

    public void setMould_name(String mould_name) {
        this.mould_name = mould_name;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public boolean isSecond_day_user() {
        return second_day_user;
    }

    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public boolean isSeven_day_user() {
        return seven_day_user;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    public int getOrder_from() {
        return order_from;
    }

    public void setOrder_from(int order_from) {
        this.order_from = order_from;
    }

    public MouldLogSaveReq(String ev_path, int mould_id, String mould_name, int publish_status, int order_from) {
        this.ev_path = ev_path;
        this.mould_id = mould_id;
        this.mould_name = mould_name;
        this.publish_status = publish_status;
        // When neither value matches a tab, order_from stays 0, because the field has no other
        // initializer.
        mapToOrderFrom(order_from);
        // Both day flags are read once here, so a later change is seen only if their setters are
        // called.
        second_day_user = DeviceInfo.getInstance().checkSecondDay();
        seven_day_user = DeviceInfo.getInstance().checkSevenDay();
    }

    /**
     * Maps the current tab, or else the given tab value, to the order_from source.
     * @param v tab value used when the current tab matches none
     */
    public  void mapToOrderFrom(int v) {
        // The AppState value takes precedence; v is consulted only when that value matches none of
        // the four tab values.
        int current = AppState.getInstance().getVideoCount();
        if (current == EnumTabType.精选.getValue()) {
            order_from =  EnumMouldFromType.精选栏目.getValue();
        } else if (current == EnumTabType.推荐.getValue()) {
            order_from =  EnumMouldFromType.推荐栏目.getValue();
        } else if (current == EnumTabType.秀友原创.getValue()) {
            order_from =  EnumMouldFromType.原创栏目.getValue();
        } else if (current == EnumTabType.影集模板.getValue()) {
            order_from =  EnumMouldFromType.创作模块.getValue();
        } else if (v == EnumTabType.精选.getValue()) {
            order_from =  EnumMouldFromType.精选栏目.getValue();
        } else if (v == EnumTabType.推荐.getValue()) {
            order_from =  EnumMouldFromType.推荐栏目.getValue();
        } else if (v == EnumTabType.秀友原创.getValue()) {
            order_from =  EnumMouldFromType.原创栏目.getValue();
        } else if (v == EnumTabType.影集模板.getValue()) {
            // If v also matches nothing, order_from keeps its previous value: 0 straight after
            // construction, or whatever was set before on a later call.
            order_from =  EnumMouldFromType.创作模块.getValue();
        }
    }
}
