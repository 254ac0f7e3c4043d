/*
 * Holds the common response status: a success flag, a code and message, the server time, freshness
 * flags and a urls string. These are filled either by the setters or by the constructors below.
 */
package com.galmevio.base.model.net.resp;

public class BaseRingResp {
	private boolean flag;
	private String code;
	private String msg;
	private String now;
	private boolean has_new;
	/**
	 * Protected so subclasses can set it directly; has_cache() reads it.
	 */
	protected boolean has_cache;
	private String urls;
	
	public BaseRingResp() {
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getNow() {
		return now;
	}

	public String getUrls() {
		return urls;
	}

	public boolean has_cache() {
		return has_cache;
	}

	public boolean has_new() {
		return has_new;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setHas_cache(boolean hasCache) {
		has_cache = hasCache;
	}

	public void setHas_new(boolean hasNew) {
		has_new = hasNew;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNow(String now) {
		this.now = now;
	}

	public void setUrls(String urls) {
		this.urls = urls;
	}

	public BaseRingResp(boolean flag, String msg) {
		// Derives the code from flag: true gives "000000" and false gives "999999", and all three
		// values are then passed to the full constructor.
		this(flag, flag?"000000":"999999", msg);
	}
	
	public BaseRingResp(boolean flag, String code, String msg) {
		this.flag = flag;
		this.code = code;
		this.msg = msg;
	}
}
