/*
 * Response whose data is a list of RankInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.RankInfo;

import java.util.List;

public class QueryRankInfoResp extends BaseResp<List<RankInfo>> {
}
