/*
 * Response carrying a list of RingItem entries on top of BasePageRingResp. The list is null until
 * setList runs, and serialVersionUID fixes its Java serialization version.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.resp.BasePageRingResp;

import java.util.List;

public class QueryIndexRingListRingResp extends BasePageRingResp {

    private static final long serialVersionUID = 1L;

    private List<RingItem> list;
    public QueryIndexRingListRingResp() {
    }

    public List<RingItem> getList() {
        return this.list;
    }

    public void setList(List<RingItem> list) {
        this.list = list;
    }

    public QueryIndexRingListRingResp(boolean success, String message) {
        super(success, message);
    }


}
