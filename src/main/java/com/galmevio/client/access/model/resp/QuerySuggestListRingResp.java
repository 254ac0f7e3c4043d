/*
 * Adds a list of SuggestKeyword entries to the base response. The list is set only through
 * setList, and the constructor passes its succeed flag and message straight to the base class.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.SuggestKeyword;

import java.util.List;

public class QuerySuggestListRingResp extends BaseRingResp {

	private static final long serialVersionUID = 1L;
	private List<SuggestKeyword> list;

	public List<SuggestKeyword> getList() {
		return list;
	}

	public void setList(List<SuggestKeyword> list) {
		this.list = list;
	}

	public QuerySuggestListRingResp(boolean succeed,
			String message) {
		super(succeed, message);
	}
	public QuerySuggestListRingResp(){}
}
