/*
 * Response whose data is a list of ABConfigInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.ABConfigInfo;

import java.util.List;

public class QueryABConfigResp extends BaseResp<List<ABConfigInfo>> {
}
