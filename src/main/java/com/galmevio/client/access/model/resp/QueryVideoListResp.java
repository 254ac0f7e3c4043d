/*
 * Adds a list of Video entries to the paged base response. The two-argument constructor forwards
 * to the three-argument one with has_cache false. That one passes success and message to the base,
 * then sets the inherited has_cache flag.
 */
package com.galmevio.client.access.model.resp;

import com.android.xiu.widget.model.entity.Video;
import com.galmevio.base.model.net.resp.BasePageRingResp;

import java.util.List;

public class QueryVideoListResp extends BasePageRingResp {
	private List<Video> list;
	public QueryVideoListResp() {
		
	}

	public List<Video> getList() {
		return list;
	}

	public void setList(List<Video> list) {
		this.list = list;
	}

	public QueryVideoListResp( boolean success,
    		String message) {
    	this(success, message, false);
    }

	public QueryVideoListResp( boolean success,
    		String message, boolean has_cache) {
    	super(success, message);
    	this.has_cache = has_cache;
    }
}
