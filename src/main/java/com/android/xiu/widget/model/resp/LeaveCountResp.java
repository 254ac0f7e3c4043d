/*
 * Response whose data is a single LeaveCount object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.LeaveCount;

public class LeaveCountResp extends BaseResp<LeaveCount> {
}
