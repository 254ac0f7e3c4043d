/*
 * Extends the base response with paging results, has_more, page_count and record_count, which stay
 * false and 0 until set.
 */
package com.galmevio.base.model.net.resp;

public class BasePageRingResp extends BaseRingResp {
	protected boolean has_more;
	protected int page_count;
	protected int record_count;
	
	public BasePageRingResp() {
	}

	public int getPage_count() {
		return page_count;
	}

	public int getRecord_count() {
		return record_count;
	}

	public boolean has_more() {
		return has_more;
	}

	public void setHas_more(boolean has_more) {
		this.has_more = has_more;
	}

	public void setPage_count(int pageCount) {
		page_count = pageCount;
	}

	public void setRecord_count(int recordCount) {
		record_count = recordCount;
	}

	/**
	 * Delegates to BaseRingResp, which derives code from flag.
	 */
	public BasePageRingResp(boolean flag, String msg) {
		super(flag, msg);
	}
}
