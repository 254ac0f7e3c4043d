/*
 * Paged response whose data is a list of CollectInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.CollectInfo;

import java.util.List;

public class QueryCollectByCodeResp extends BasePageResp<List<CollectInfo>> {

}
