/*
 * Paged response whose data is a list of MouldInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.MouldInfo;

import java.util.List;

public class QueryMouldResp extends BasePageResp<List<MouldInfo>> {
}
