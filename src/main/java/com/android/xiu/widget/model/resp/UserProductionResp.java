/*
 * Paged response whose data is a list of HomeCreateInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.HomeCreateInfo;

import java.util.List;

public class UserProductionResp extends BasePageResp<List<HomeCreateInfo>> {

}
