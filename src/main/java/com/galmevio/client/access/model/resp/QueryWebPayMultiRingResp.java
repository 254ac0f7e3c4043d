/*
 * Carries a list of ClientChargeProduct entries, kept in the meals field, beside the base
 * response's outcome. The list is filled only through setMeals, so it is null after either
 * constructor.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.domain.entity.ClientChargeProduct;

import java.util.List;

public class QueryWebPayMultiRingResp extends BaseRingResp {

    private List<ClientChargeProduct> meals;

    public QueryWebPayMultiRingResp() { }

    public List<ClientChargeProduct> getMeals() {
        return meals;
    }

    public void setMeals(List<ClientChargeProduct> meals) {
        this.meals = meals;
    }

    public QueryWebPayMultiRingResp(boolean success, String message) {
        super(success, message);
    }
}
