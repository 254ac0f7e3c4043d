/*
 * Paged query for the list of opened rings, built on BaseQueryRingReq and adding no fields of its
 * own.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

/**
 * 查询已开通彩铃列表请求类
 *
 */
public class QueryVrbtListReq extends BaseQueryRingReq {

	private static final long serialVersionUID = 1L;

    public QueryVrbtListReq() {}
    /**
     * Operator type goes through the parent's setter, while page_index and page_size are assigned
     * as inherited fields; no range check is made, so a zero or negative page is passed on as
     * given.
     */
    public QueryVrbtListReq(int operator_type,int page_index,int page_size) {
        super.setOperator_type(operator_type);
        this.page_index = page_index;
        this.page_size = page_size;
    }
}
