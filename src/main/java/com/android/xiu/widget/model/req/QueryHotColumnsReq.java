/*
 * Hot column request holding a single hotColumnsId that can only be set through its constructor,
 * because it has no accessors.
 */
package com.android.xiu.widget.model.req;

/**
 * <>热门栏目请求参数<>
 *
 */
public class QueryHotColumnsReq extends BaseReq {

    /**
     * 热门栏目id
     */
    private int hotColumnsId;

    public QueryHotColumnsReq(int hotColumnsId) {
        this.hotColumnsId = hotColumnsId;
    }

}
