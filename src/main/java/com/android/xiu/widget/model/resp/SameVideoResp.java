/*
 * Paged response whose data is one SameVideo, not a list.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.SameVideo;

public class SameVideoResp extends BasePageResp<SameVideo> {
}
