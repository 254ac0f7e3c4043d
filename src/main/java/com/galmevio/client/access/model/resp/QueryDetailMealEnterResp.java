/*
 * Response carrying one boolean, show_detail_meal_enter, on top of BaseRingResp. The flag defaults
 * to false, so a response built only from (success, message) reports false until the setter runs.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

public class QueryDetailMealEnterResp extends BaseRingResp {


    private boolean show_detail_meal_enter;

    public boolean isShow_detail_meal_enter() {
        return show_detail_meal_enter;
    }

    public void setShow_detail_meal_enter(boolean show_detail_meal_enter) {
        this.show_detail_meal_enter = show_detail_meal_enter;
    }

    /**
     * Prints only this class's field and does not call super.toString, so success and message are
     * absent from the output.
     */
    @Override
    public String toString() {
        return "QueryDetailMealEnterResp{" +
                "show_detail_meal_enter=" + show_detail_meal_enter +
                '}';
    }
    public QueryDetailMealEnterResp(){}
     public QueryDetailMealEnterResp(boolean success, String message) {
  super(success, message);
 }
}
