/*
 * Adds order_scene and overwrites the inherited mobile. toString prints only order_scene, so a
 * value of 3 gives QueryDetailMealEnterReq{order_scene=3}.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class QueryDetailMealEnterReq extends BaseRingReq {
    private int order_scene;

    public int getOrder_scene() {
        return order_scene;
    }

    public void setOrder_scene(int order_scene) {
        this.order_scene = order_scene;
    }

    @Override
    public String toString() {
        return "QueryDetailMealEnterReq{" +
                "order_scene=" + order_scene +
                '}';
    }

    /**
     * This is the only constructor, so both values must be supplied.
     */
    public QueryDetailMealEnterReq(String mobile, int order_scene) {
        this.mobile = mobile;
        this.order_scene = order_scene;
    }
}
