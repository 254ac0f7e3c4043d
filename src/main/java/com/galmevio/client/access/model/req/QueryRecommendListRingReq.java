/*
 * A paged recommendation query that carries a code and a type on top of BaseQueryRingReq.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseQueryRingReq;

public class QueryRecommendListRingReq extends BaseQueryRingReq {

    private int type;
	private String code;

	public QueryRecommendListRingReq() {
	}

	public String getCode() {
		return code;
	}

	
	public int getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setType(int type) {
		this.type = type;
	}

	public QueryRecommendListRingReq(String code, int pageIndex, int pageSize,String last_update_time) {
		super(pageIndex, pageSize,last_update_time);
		// The four-argument constructor fixes type at 1, while the no-argument one leaves it at 0
		// until setType is called.
		type=1;
		this.code = code;
	}
}
