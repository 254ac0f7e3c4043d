/*
 * Response holding one list of WebPayMeal entries, meals, alongside the BaseRingResp status; the
 * list is null until setMeals runs.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.WebPayMeal;

import java.util.List;

public class QueryMainWebPayMeals extends BaseRingResp {

    private List<WebPayMeal> meals;

    public List<WebPayMeal> getMeals() {
        return meals;
    }

    public void setMeals(List<WebPayMeal> meals) {
        this.meals = meals;
    }
    public QueryMainWebPayMeals(){}
  public QueryMainWebPayMeals(boolean success, String message) {
  super(success, message);
 }
}
