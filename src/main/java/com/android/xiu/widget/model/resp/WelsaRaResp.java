package com.android.xiu.widget.model.resp;

import com.android.xiu.widget.model.entity.WelsaRaInfo;

import java.util.List;

/**
 * Fixes T to a list of WelsaRaInfo, readable at runtime through the superclass.
 */
public class WelsaRaResp extends BaseResp<List<WelsaRaInfo>> {
}
