/*
 * Paged creation query with no extra fields. Its two-argument constructor calls super() and then
 * assigns the inherited pageIndex and pageSize directly.
 */
package com.android.xiu.widget.model.req;

/**
 * <>创作分页查询<>
 *
 */
public class QueryCreateReq extends BaseQueryReq  {

    private static final long serialVersionUID = 1L;

    public QueryCreateReq() {
        super();
    }

    public QueryCreateReq(Integer pageIndex, Integer pageSize) {
        super();
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
