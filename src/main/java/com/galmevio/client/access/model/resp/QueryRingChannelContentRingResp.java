/*
 * Pairs one RingChannel with a list of RingItem entries on top of the paged base response. Both
 * fields stay null until their setters run, since neither constructor assigns them.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.resp.BasePageRingResp;
import com.galmevio.client.domain.entity.RingChannel;

import java.util.List;

public class QueryRingChannelContentRingResp extends BasePageRingResp {
	private RingChannel item;
	private List<RingItem> list;
	public QueryRingChannelContentRingResp(boolean success,
			String message) {
		super(success, message);
	}
	
	public RingChannel getItem() {
		return item;
	}
	public List<RingItem> getList() {
		return list;
	}
	public void setItem(RingChannel item) {
		this.item = item;
	}
	public void setList(List<RingItem> list) {
		this.list = list;
	}

	public QueryRingChannelContentRingResp(){
		
	}
}
