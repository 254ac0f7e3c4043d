/*
 * Response whose data is a single AppConfig object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.AppConfig;

public class QueryAppConfigResp extends BaseResp<AppConfig> {
}
