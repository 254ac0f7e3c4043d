/*
 * Paged response whose data is a list of HotThemeInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.HotThemeInfo;

import java.util.List;

public class QueryHotThemeListResp extends BasePageResp<List<HotThemeInfo>> {
}
