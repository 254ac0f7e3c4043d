package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class SaveMarketDataResp extends BaseRingResp {
    private String adid;

    public SaveMarketDataResp() {
    }

    public SaveMarketDataResp(boolean success, String msg) {
        super(success, msg);
    }

    public String getAdid() { return adid; }
    public void setAdid(String adid) { this.adid = adid; }
}
