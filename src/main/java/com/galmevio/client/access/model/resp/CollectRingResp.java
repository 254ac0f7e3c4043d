/*
 * Holds a list of collected ids. The setter stores the given list reference as is, and the getter
 * returns that same reference, which is null until it is set.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

import java.util.List;

public class CollectRingResp extends BaseRingResp {

    private List<String> collected_id_list;

    public CollectRingResp() {
    }

    public List<String> getCollected_id_list() {
        return collected_id_list;
    }

    public void setCollected_id_list(List<String> collected_id_list) {
        this.collected_id_list = collected_id_list;
    }

    public CollectRingResp(boolean success, String msg) {
        super(success, msg);
    }

}
