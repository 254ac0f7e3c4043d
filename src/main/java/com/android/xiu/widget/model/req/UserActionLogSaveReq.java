/*
 * Event log request holding an event path, the current VIP flag, a creation timestamp and an
 * optional property map. The timestamp and VIP flag are captured when the object is built, so
 * build it at the moment the event happens. Properties can be passed in whole or added one at a
 * time with the chained buildProperties.
 */
package com.android.xiu.widget.model.req;

import java.util.HashMap;
import java.util.Map;

import app.util2.DeviceInfo;

public class UserActionLogSaveReq extends BaseReq {
    private String ev_path;
    private boolean vip;
    private Map<String, Object> properties;
    private long request_time;

    public UserActionLogSaveReq(String event_id) {
        // Starts with a null map; the first buildProperties call creates one.
        this(event_id, null);
    }

    public UserActionLogSaveReq(String event_id, Map<String, Object> properties) {
        this.ev_path = event_id;
        // VIP status is read from DeviceInfo only once, here; later changes show up only if setVip
        // is called.
        this.vip = DeviceInfo.isVip();
        this.request_time = System.currentTimeMillis();
        // The caller's map is stored as given, so buildProperties puts into that same map.
        this.properties = properties;
    }

    /**
     * Returns this for chaining, as in new UserActionLogSaveReq(id).buildProperties("a", 1). A
     * repeated key replaces the earlier value.
     */
    public UserActionLogSaveReq buildProperties(String key, Object value) {
        if (null == properties) {
            properties = new HashMap<>();
        }
        properties.put(key, value);
        return this;
    }

    public String getEv_path() {
        return ev_path;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public long getRequest_time() {
        return request_time;
    }

    public boolean isVip() {
        return vip;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setRequest_time(long request_time) {
        this.request_time = request_time;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Lists the event fields plus several inherited BaseReq values; request_time is left out.
        return "UserActionLogSaveReq{" +
                "ev_path='" + ev_path + '\'' +
                ", vip=" + vip +
                ", properties=" + properties +
                ", last_update_time='" + last_update_time + '\'' +
                ", gender=" + gender +
                ", rom_version='" + rom_version + '\'' +
                ", uid='" + uid + '\'' +
                ", new_user=" + new_user +
                ", oaid=" + super.getOaid() +
                ", operator_type=" + super.getOperator_type() +
                '}';
    }
}
