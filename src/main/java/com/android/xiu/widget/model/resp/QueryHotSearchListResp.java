/*
 * Paged response whose data is a list of HotSearchInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.HotSearchInfo;

import java.util.List;

public class QueryHotSearchListResp extends BasePageResp<List<HotSearchInfo>> {
}
