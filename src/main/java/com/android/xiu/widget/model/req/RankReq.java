/*
 * Request carrying one rank id, fixed at construction, on top of BaseReq's fields.
 */
package com.android.xiu.widget.model.req;

public class RankReq extends BaseReq {
    private int rankId;

    public RankReq(int rankId) {
        this.rankId = rankId;
    }
}
