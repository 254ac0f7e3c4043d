/*
 * Paged response whose data is a list of QrTemplate entries.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.QrTemplate;

import java.util.List;

public class QrTemplateResp extends BasePageResp<List<QrTemplate>> {
}
