package com.galmevio.client.domain.entity;

import java.io.Serializable;

/**
 * The eCPM price configured for one ad slot.
 */
public class AdCpmConfig implements Serializable {
    private String adid;
    private int cpmPrice;

    public String getAdid() { return adid; }
    public void setAdid(String adid) { this.adid = adid; }
    public int getCpmPrice() { return cpmPrice; }
    public void setCpmPrice(int cpmPrice) { this.cpmPrice = cpmPrice; }
}
