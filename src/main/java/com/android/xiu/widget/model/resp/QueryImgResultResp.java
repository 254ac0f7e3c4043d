/*
 * Response whose data is a single AiImgResult object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.AiImgResult;

public class QueryImgResultResp extends BaseResp<AiImgResult> {
}
