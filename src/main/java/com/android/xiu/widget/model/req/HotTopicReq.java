/*
 * Carries a topic id on top of BaseQueryReq, through its implicit no-argument constructor.
 */
package com.android.xiu.widget.model.req;

public class HotTopicReq extends BaseQueryReq {
    private int topicId;
    public HotTopicReq(int topicId) {
        this.topicId = topicId;
    }
}
