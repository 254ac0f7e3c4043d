/*
 * Model holding Gson and Application fields that onDestroy clears; its protected constructor
 * passes null to BaseModel in place of a repository manager.
 */
package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class RingRecommendModel extends BaseModel {
    Gson gson;
    Application application;

    protected RingRecommendModel(){
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
