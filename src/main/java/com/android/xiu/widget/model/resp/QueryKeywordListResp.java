/*
 * Paged response whose data is a list of HotSearchKeyword entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.HotSearchKeyword;

import java.util.List;

public class QueryKeywordListResp extends BasePageResp<List<HotSearchKeyword>> {
}
