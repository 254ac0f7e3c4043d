/*
 * A base request that can set last_update_time; the no-argument form leaves it null.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryHotWordListReq extends BaseRingReq {
	public QueryHotWordListReq() {
	}

	public QueryHotWordListReq( String last_update_time) {
		this.last_update_time=last_update_time;
	}

}
