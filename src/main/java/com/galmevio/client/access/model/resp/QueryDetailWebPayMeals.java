/*
 * Response holding two lists of WebPayMeal, aliMeals and wxMeals, next to the BaseRingResp status.
 * The lists are independent, each set and read through its own accessors, and each is null until
 * set.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.WebPayMeal;

import java.util.List;

public class QueryDetailWebPayMeals extends BaseRingResp {

    private List<WebPayMeal> aliMeals;

    private List<WebPayMeal> wxMeals;
    public QueryDetailWebPayMeals(){}
     public QueryDetailWebPayMeals(boolean success, String message) {
  super(success, message);
 }
    public List<WebPayMeal> getAliMeals() {
        return aliMeals;
    }

    public List<WebPayMeal> getWxMeals() {
        return wxMeals;
    }

    public void setAliMeals(List<WebPayMeal> aliMeals) {
        this.aliMeals = aliMeals;
    }

    public void setWxMeals(List<WebPayMeal> wxMeals) {
        this.wxMeals = wxMeals;
    }
}
