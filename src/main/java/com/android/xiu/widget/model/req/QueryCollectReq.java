/*
 * Paged collection query with no extra fields. Its two-argument constructor calls the no-argument
 * super constructor and then assigns the inherited pageIndex and pageSize directly.
 */
package com.android.xiu.widget.model.req;

/**
 * <>收藏分页查询<>
 *
 */
public class QueryCollectReq extends BaseQueryReq  {

    private static final long serialVersionUID = 1L;

    public QueryCollectReq() {
        super();
    }

    public QueryCollectReq(Integer pageIndex, Integer pageSize) {
        super();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
