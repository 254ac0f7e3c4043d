/*
 * Paged response whose data is one CreatorProduction, not a list.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.CreatorProduction;

public class QueryCreatorProductionResp extends BasePageResp<CreatorProduction> {
}
