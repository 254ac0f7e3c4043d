/*
 * Response whose data is a list of AiImgStyleInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.AiImgStyleInfo;

import java.util.List;

public class QueryStyleResp extends BaseResp<List<AiImgStyleInfo>> {
}
