/*
 * Paged response whose data is one Video, unlike QueryVideoResp's list.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.Video;

public class VideoResp extends BasePageResp<Video> {

}
