/*
 * Paged response whose data is a list of TemplateInfo entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.TemplateInfo;

import java.util.List;

public class TemplateResp extends BasePageResp<List<TemplateInfo>> {
}
