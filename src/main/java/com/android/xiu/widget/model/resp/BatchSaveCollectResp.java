/*
 * Response whose data is a list of plain strings.
 */
package com.android.xiu.widget.model.resp;

import java.util.List;

public class BatchSaveCollectResp extends BaseResp<List<String>> {
}
