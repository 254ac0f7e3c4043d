package com.android.xiu.widget.model.req;

import com.android.xiu.widget.model.entity.UserCollect;
import java.util.List;

/**
 * Saves the user's collected videos in one call.
 */
public class BatchSaveCollectReq extends BaseReq {
    private List<UserCollect> userCollects;

    public BatchSaveCollectReq(List<UserCollect> userCollects) {
        this.userCollects = userCollects;
    }
}
