/*
 * Response wrapping a list of HotWord entries on top of BaseRingResp; the list is null until set.
 */
package com.galmevio.client.access.model.resp;

import com.android.ring.entity.HotWord;
import com.galmevio.base.model.net.resp.BaseRingResp;

import java.util.List;

public class QueryHotWordListRingResp extends BaseRingResp {

    private List<HotWord> list;

    public List<HotWord> getList() {
        return list;
    }

    public void setList(List<HotWord> list) {
        this.list = list;
    }

    public QueryHotWordListRingResp() {
    }

    /**
     * Sets only the list. The implicit super() means success and message come from BaseRingResp's
     * no-arg constructor.
     */
    public QueryHotWordListRingResp(List<HotWord> list) {
        this.list = list;
    }

 public QueryHotWordListRingResp(boolean success, String message) {
  super(success, message);
 }
}
