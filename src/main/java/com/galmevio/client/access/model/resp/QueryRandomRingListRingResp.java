/*
 * Response carrying a list of RingItem entries on top of BaseRingResp. setList stores the list as
 * given and getList returns it unchanged; it is null if never set.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.RingItem;
import com.galmevio.base.model.net.resp.BaseRingResp;

import java.util.List;

public class QueryRandomRingListRingResp extends BaseRingResp {

    private List<RingItem> list;

    public QueryRandomRingListRingResp() {
    }



    public List<RingItem> getList() {
        return list;
    }

    public void setList(List<RingItem> list) {
        this.list = list;
    }

 public QueryRandomRingListRingResp(boolean success, String message) {
  super(success, message);
 }
}
