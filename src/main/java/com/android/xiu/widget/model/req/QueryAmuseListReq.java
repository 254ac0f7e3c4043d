/*
 * Paged query for the amuse list that adds an amuseId to the paging fields inherited from
 * BaseQueryReq.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>装扮列表请求参数<p>
 *
 */
public class QueryAmuseListReq extends BaseQueryReq {

    /**
     * 装扮id
     */
    private int amuseId;

    public QueryAmuseListReq() {
    }

    public int getAmuseId() {
        return amuseId;
    }

    public void setAmuseId(int amuseId) {
        this.amuseId = amuseId;
    }

    public QueryAmuseListReq(Integer pageIndex, Integer pageSize) {
        super(pageIndex, pageSize);
    }

    /**
     * The two-argument form leaves amuseId at 0, while this one sets it together with the page.
     */
    public QueryAmuseListReq(Integer pageIndex, Integer pageSize, int amuseId) {
        super(pageIndex, pageSize);
        this.amuseId = amuseId;
    }

}
