/*
 * Response whose data is a list of Category entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.Category;

import java.util.List;

public class QueryCategoryResp extends BaseResp<List<Category>> {
}
