/*
 * A paged search by keyword and key_id. Its one constructor passes paging and last_update_time to
 * BaseQueryRingReq, then stores the search terms.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

public class QuerySearchListRingReq extends BaseQueryRingReq {
	/**
	 * keyword and key_id are not checked, so null or empty values pass through as given.
	 */
	private String keyword;
	private String key_id;

	public QuerySearchListRingReq(String keyword, String key_id, int pageIndex, int pageSize,String last_update_time) {
		super(pageIndex,pageSize,last_update_time);
		this.keyword = keyword;
		this.key_id = key_id;
		this.last_update_time=last_update_time;
	}

	public String getKey_id() {
		return key_id;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKey_id(String keyId) {
		key_id = keyId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
