/*
 * Response whose data is a single ImgDesc object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.ImgDesc;

public class QueryImgDescResp  extends BaseResp<ImgDesc> {

}
