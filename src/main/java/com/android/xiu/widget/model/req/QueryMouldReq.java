/*
 * Paged template query with no extra fields. Its two-argument constructor calls super() and then
 * assigns the inherited pageIndex and pageSize directly.
 */
package com.android.xiu.widget.model.req;

/**
 * <p>模板分页查询<p>
 *
 */
public class QueryMouldReq extends BaseQueryReq {

    private static final long serialVersionUID = 1L;

    public QueryMouldReq() {
        super();
    }

    public QueryMouldReq(Integer pageIndex, Integer pageSize) {
        super();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
