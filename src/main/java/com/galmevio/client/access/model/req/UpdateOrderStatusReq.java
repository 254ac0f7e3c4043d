/*
 * Reports the result of a ring order: the order record id, the return code and the return
 * description.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;

public class UpdateOrderStatusReq extends BaseRingReq {

    /**
     * Holds the same value as the one in SendBizSmsReq.
     */
    private static final long serialVersionUID = 6281248053395041146L;

    // 订购记录id
    private int order_id;

    //彩铃订购状态码
    private String return_code;

    //彩铃的订购返回描述
    private String return_desc;


    public UpdateOrderStatusReq() {

    }

    public int getOrder_id() {
        return order_id;
    }

    public String getReturn_code() {
        return return_code;
    }

    public String getReturn_desc() {
        return return_desc;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public void setReturn_desc(String return_desc) {
        this.return_desc = return_desc;
    }


    /**
     * The order id is an int, while the return code and description are Strings.
     */
    public UpdateOrderStatusReq(int order_id, String return_code, String return_desc) {
        this.order_id = order_id;
        this.return_code = return_code;
        this.return_desc = return_desc;
    }
}
