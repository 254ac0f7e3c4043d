/*
 * Paged response whose data is a list of DiyMouldInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.DiyMouldInfo;

import java.util.List;

public class QueryDiyMouldResp extends BasePageResp<List<DiyMouldInfo>> {
}
