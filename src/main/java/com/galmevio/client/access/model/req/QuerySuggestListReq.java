package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QuerySuggestListReq extends BaseRingReq {
    private String keyword;

    public QuerySuggestListReq() {
    }

    public QuerySuggestListReq(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() { return keyword; }
}
