package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.ColumnTab;

import java.util.List;

/**
 * Paged reply with T fixed to a list of ColumnTab.
 */
public class ColumnTabResp extends BasePageResp<List<ColumnTab>> {
}
