/*
 * Response whose data is a single DiyPreviewVideo object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.DiyPreviewVideo;

public class QueryDiyPreviewVideoResp extends BaseResp<DiyPreviewVideo> {
}
