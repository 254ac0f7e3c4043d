/*
 * Response whose data is a list of HomeFunctionInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.HomeFunctionInfo;

import java.util.List;

public class HomeFunctionResp extends BaseResp<List<HomeFunctionInfo>> {
}
