/*
 * Response whose data is a single SubmitImg object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.SubmitImg;

public class SubmitImgResp extends BaseResp<SubmitImg> {
}
