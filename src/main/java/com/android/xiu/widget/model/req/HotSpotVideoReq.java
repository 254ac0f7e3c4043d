/*
 * Adds a hotspot id to the limit and start paging values, which are passed on to the BaseQueryReq
 * constructor.
 */
package com.android.xiu.widget.model.req;

public class HotSpotVideoReq extends BaseQueryReq {
    private int hotspotId;

    public HotSpotVideoReq(Integer limit, Integer start, int hotspotId) {
        super(limit, start);
        this.hotspotId = hotspotId;
    }
}
