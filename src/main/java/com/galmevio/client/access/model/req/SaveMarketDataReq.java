/*
 * Market-data body with an event path and an optional ecpm string. There is no no-argument
 * constructor, so an event path must be given when the object is built.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * 保存市场数据
 *
 */
public class SaveMarketDataReq extends BaseRingReq {
    private String ev_path;

    private String ecpm;


    /**
     * Delegates to the two-argument constructor with ecpm left null.
     */
    public SaveMarketDataReq(String evPath) {
        this(evPath, null);
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getEv_path() {
        return ev_path;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public SaveMarketDataReq(String ev_path, String ecpm) {
        this.ev_path = ev_path;
        this.ecpm = ecpm;
    }
}
