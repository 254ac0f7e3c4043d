/*
 * Carries a list of RingChannelCategory entries next to the outcome held by the base response. The
 * two-argument constructor delegates to the three-argument one with has_cache false. That one
 * passes success and message up, then sets the inherited has_cache flag.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.RingChannelCategory;

import java.util.List;

public class QueryRingChannelCategoryListRingResp extends BaseRingResp {

	private static final long serialVersionUID = 1L;
	private List<RingChannelCategory> list;
	
	public QueryRingChannelCategoryListRingResp() {

	}


	
	public List<RingChannelCategory> getList() {
		return list;
	}



	public void setList(List<RingChannelCategory> list) {
		this.list = list;
	}



	public QueryRingChannelCategoryListRingResp( boolean success,
    		String message) {
    	this(success, message, false);
    }

	public QueryRingChannelCategoryListRingResp( boolean success,
    		String message, boolean has_cache) {
    	super(success, message);
    	this.has_cache = has_cache;
    }
}
