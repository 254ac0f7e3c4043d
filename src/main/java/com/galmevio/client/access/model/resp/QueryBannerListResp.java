/*
 * Fixes the BasePageResp type argument to a List of BannerItem and adds nothing else. Both
 * constructors only call the matching super constructor.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.BannerItem;
import com.android.xiu.widget.model.resp.BasePageResp;

import java.util.List;

public class QueryBannerListResp extends BasePageResp<List<BannerItem>> {

    public QueryBannerListResp() {
    }

    public QueryBannerListResp(boolean success, String msg) {
        super(success, msg);
    }

}
