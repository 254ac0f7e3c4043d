/*
 * Paged response whose data is a list of ThemeInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.ThemeInfo;

import java.util.List;

public class ThemeListResp extends BasePageResp<List<ThemeInfo>> {
}
