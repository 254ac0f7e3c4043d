/*
 * Sets the inherited user_id, page_index, page_size and last_update_time fields directly, after
 * the superclass's no-argument constructor has run.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.UserQueryRingReq;

public class QueryCollectListRingReq extends UserQueryRingReq {

	public QueryCollectListRingReq() {
	}

	public QueryCollectListRingReq(String user_id, int page_index, int page_size,String last_update_time) {
		this.user_id = user_id;
		this.page_index =page_index;
	    this.page_size = page_size;
		this.last_update_time=last_update_time;
	}

}
