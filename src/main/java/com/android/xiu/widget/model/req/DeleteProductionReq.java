package com.android.xiu.widget.model.req;

/**
 * Deletes one of the user's productions.
 */
public class DeleteProductionReq extends BaseReq {
    private String mediaId;

    public DeleteProductionReq(String mediaId) {
        this.mediaId = mediaId;
    }
}
