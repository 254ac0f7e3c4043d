package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * Looks up the mobile number and operator of this device; the base request carries all it needs.
 */
public class FindMobileReq extends BaseRingReq {
}
