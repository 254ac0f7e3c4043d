/*
 * Response whose data is a single QueryRankInfo object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.QueryRankInfo;

public class QueryRankResp extends BaseResp<QueryRankInfo> {

}
