/*
 * Holds a list of RingChannel entries next to the success flag and message given to the base
 * response. The list stays null unless setList is called, since neither constructor assigns it.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.RingChannel;

import java.util.List;

public class QueryRingChannelListRingResp extends BaseRingResp {
	private List<RingChannel> list;
	
	public QueryRingChannelListRingResp(boolean success,
			String message) {
		super(success, message);
	}

	public List<RingChannel> getList() {
		return list;
	}

	public void setList(List<RingChannel> list) {
		this.list = list;
	}
	public QueryRingChannelListRingResp(){}
}
