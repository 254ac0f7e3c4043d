package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.FunctionRankInfo;

import java.util.List;

/**
 * Fixes T to a list of FunctionRankInfo, readable at runtime through the superclass.
 */
public class FunctionRankResp extends BaseResp<List<FunctionRankInfo>> {
}
