/*
 * Paged response whose data is a list of HotColumnsInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.HotColumnsInfo;

import java.util.List;

public class QueryHotColumnsResp extends BasePageResp<List<HotColumnsInfo>> {
}
