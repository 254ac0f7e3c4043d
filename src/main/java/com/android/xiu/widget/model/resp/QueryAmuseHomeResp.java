/*
 * Paged response whose data is one AmuseHomeInfo, not a list.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.AmuseHomeInfo;

public class QueryAmuseHomeResp extends BasePageResp<AmuseHomeInfo> {
}
