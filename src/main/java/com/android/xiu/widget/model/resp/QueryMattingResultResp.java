/*
 * Response whose data is a single AiMattingResult object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.AiMattingResult;

public class QueryMattingResultResp extends BaseResp<AiMattingResult> {
}
