/*
 * Describes a collect action on a resource through user_id, type, resource_type and resource_id,
 * on top of the base request fields.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class CollectReq extends BaseRingReq {
	private String user_id;
	private int type;
	private int resource_type;
	private String resource_id;
	
	public CollectReq() {
	}

	public String getResource_id() {
		return resource_id;
	}

	public int getResource_type() {
		return resource_type;
	}

	public int getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setResource_id(String resourceId) {
		resource_id = resourceId;
	}

	public void setResource_type(int resourceType) {
		resource_type = resourceType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUser_id(String userId) {
		user_id = userId;
	}

	public CollectReq(String userId, int type, int resourceType, String resourceId) {
		// The explicit super() runs the base constructor, which fills the device and preference
		// fields before the four values below are set.
		super();
		user_id = userId;
		this.type = type;
		resource_type = resourceType;
		resource_id = resourceId;
	}
}
