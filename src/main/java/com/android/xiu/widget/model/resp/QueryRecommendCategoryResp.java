/*
 * Response whose data is a list of RecommendCategory entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.RecommendCategory;

import java.util.List;

public class QueryRecommendCategoryResp extends BaseResp<List<RecommendCategory>> {
}
