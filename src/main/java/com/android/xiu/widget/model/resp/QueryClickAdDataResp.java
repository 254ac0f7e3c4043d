/*
 * Response whose data is a single ClickAdData object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.ClickAdData;

public class QueryClickAdDataResp extends BaseResp<ClickAdData> {

}
