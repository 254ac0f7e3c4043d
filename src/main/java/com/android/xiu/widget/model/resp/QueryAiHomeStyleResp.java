/*
 * Response whose data is a list of AiHomeStyleInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.AiHomeStyleInfo;

import java.util.List;

public class QueryAiHomeStyleResp extends BaseResp<List<AiHomeStyleInfo>> {
}
