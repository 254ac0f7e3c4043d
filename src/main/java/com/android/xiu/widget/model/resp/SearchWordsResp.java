package com.android.xiu.widget.model.resp;

import java.util.List;

/**
 * 搜索词
 */
public class SearchWordsResp extends BaseResp<List<String>> {
}
