package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;
import java.util.List;

public class DeleteVrbtReq extends BaseRingReq {
    private List<Integer> media_ids;

    public DeleteVrbtReq() {
    }

    public DeleteVrbtReq(List<Integer> media_ids) {
        this.media_ids = media_ids;
    }
}
