/*
 * A paged query whose only extra input is last_update_time; page_index and page_size stay 0 unless
 * set.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

public class QueryRingChannelCategoryListRingReq extends BaseQueryRingReq {

	 private static final long serialVersionUID = 1L;

	 public QueryRingChannelCategoryListRingReq() {
	 }
	 public QueryRingChannelCategoryListRingReq( String last_update_time) {
             this.last_update_time=last_update_time;

	 }
}
