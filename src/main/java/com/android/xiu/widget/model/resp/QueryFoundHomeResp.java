/*
 * Response whose data is a list of FoundHomeInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.FoundHomeInfo;

import java.util.List;

public class QueryFoundHomeResp extends BaseResp<List<FoundHomeInfo>> {
}
