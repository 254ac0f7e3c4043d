/*
 * Paged response whose data is a list of Video entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.Video;

import java.util.List;

public class QueryVideoResp extends BasePageResp<List<Video>> {
}
