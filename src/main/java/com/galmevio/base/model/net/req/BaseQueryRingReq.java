/*
 * Adds page_index and page_size to the shared request fields. Every constructor first runs
 * BaseRingReq's no-argument constructor, so device and preference fields are filled before the
 * paging values are set.
 */
package com.galmevio.base.model.net.req;

public class BaseQueryRingReq extends BaseRingReq {
	protected int page_index;
	protected int page_size;
	
	public BaseQueryRingReq(int pageIndex, int pageSize) {
		page_index = pageIndex;
		page_size = pageSize;
	}

	public int getPage_index() {
		return page_index;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setPage_index(int pageIndex) {
		page_index = pageIndex;
	}

	public void setPage_size(int pageSize) {
		page_size = pageSize;
	}

	/**
	 * The Integer overloads auto-unbox, so passing null throws NullPointerException. An int
	 * argument binds to the int overload instead.
	 */
	public void setPage_index(Integer pageIndex) {
		this.page_index=pageIndex;
		
	}

	public void setPage_size(Integer pageSize) {
		this.page_size=pageSize;
	}
	
	public BaseQueryRingReq(int pageIndex, int pageSize, String last_update_time) {
		page_index = pageIndex;
		page_size = pageSize;
		this.last_update_time=last_update_time;
	}
	
	public BaseQueryRingReq() {
	}
}
