package com.android.xiu.widget.model.req;

/**
 * Common body of paged requests: the page to fetch (from 1) and its size.
 */
public class BaseQueryReq extends BaseReq {
    protected int pageIndex;
    protected int pageSize;

    public BaseQueryReq() {
    }

    public BaseQueryReq(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() { return pageIndex; }

    public int getPageSize() { return pageSize; }
}
