/*
 * Declares no members; every field and behaviour comes from BaseReq.
 */
package com.galmevio.client.access.model.req;

import com.android.xiu.widget.model.req.BaseReq;

public class QueryRandomRingListReq extends BaseReq {
}
