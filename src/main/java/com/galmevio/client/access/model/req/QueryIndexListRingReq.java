/*
 * A paged query request. Each constructor either passes paging to BaseQueryRingReq or leaves it at
 * 0, then sets last_update_time when one is given.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

public class QueryIndexListRingReq extends BaseQueryRingReq {

	public QueryIndexListRingReq() {
	}

	public QueryIndexListRingReq(String last_update_time) {

		this.last_update_time=last_update_time;

	}

	/**
	 * The Integer arguments unbox for super(int, int), so a null throws NullPointerException.
	 */
	public QueryIndexListRingReq(Integer pageIndex, Integer pageSize) {
		super(pageIndex, pageSize);
	}

	public QueryIndexListRingReq(Integer pageIndex, Integer pageSize, String last_update_time) {
		super(pageIndex, pageSize);
		this.last_update_time=last_update_time;
	}

}
