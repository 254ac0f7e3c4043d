/*
 * Response whose data is a single UploadInfo object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.UploadInfo;

public class VodUploadInfoResp extends BaseResp<UploadInfo> {
}
