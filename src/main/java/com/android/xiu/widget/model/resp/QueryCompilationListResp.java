/*
 * Paged response whose data is a list of CompilationInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.CompilationInfo;

import java.util.List;

public class QueryCompilationListResp extends BasePageResp<List<CompilationInfo>> {
}
