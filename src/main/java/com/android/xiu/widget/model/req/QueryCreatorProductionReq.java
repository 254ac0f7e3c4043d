package com.android.xiu.widget.model.req;

/**
 * A page of one creator's productions.
 */
public class QueryCreatorProductionReq extends BaseQueryReq {
    private String creatorId;

    public QueryCreatorProductionReq(int pageIndex, int pageSize, String creatorId) {
        super(pageIndex, pageSize);
        this.creatorId = creatorId;
    }
}
