/*
 * A paged query for a single columns_id, built on BaseQueryRingReq's page fields.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

public class QueryIndexRingListRingReq extends BaseQueryRingReq {

    private static final long serialVersionUID = 1L;
    private String columns_id;

	public QueryIndexRingListRingReq() {
	}
	
	public String getColumns_id() {
		return columns_id;
	}

	public void setColumns_id(String columnsId) {
		columns_id = columnsId;
	}
	
	public QueryIndexRingListRingReq(String columnsId, Integer pageIndex, Integer pageSize) {
		// The pages unbox into super(int, int), so a null Integer throws NullPointerException
		// before columns_id is set.
		super(pageIndex, pageSize);
		columns_id = columnsId;
	}
}
