/*
 * Response whose data is a single InnerAdvertise object.
 */
package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.InnerAdvertise;

public class InnerAdResp extends BaseResp<InnerAdvertise> {
}
