/*
 * Adds a list of RingItem results to the paged base response. Neither constructor sets the list,
 * so it reads null until setList is called.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.resp.BasePageRingResp;

import java.util.List;

public class QuerySearchListRingResp extends BasePageRingResp {
	private List<RingItem> list;

	public List<RingItem> getList() {
		return list;
	}

	public void setList(List<RingItem> list) {
		this.list = list;
	}
	public QuerySearchListRingResp(boolean success,
			String message) {
		super(success, message);
	}
	public QuerySearchListRingResp(){}

}
