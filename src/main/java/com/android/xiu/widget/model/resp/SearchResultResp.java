package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.SearchResultInfo;

/**
 * 搜索结果返回解析
 */
public class SearchResultResp extends BasePageResp<SearchResultInfo> {
}
