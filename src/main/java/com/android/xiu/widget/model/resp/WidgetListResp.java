/*
 * Unpaged response whose data is a list of WidgetListInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.WidgetListInfo;

import java.util.List;

public class WidgetListResp extends BaseResp<List<WidgetListInfo>> {
}
