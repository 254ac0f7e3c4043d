/*
 * Model for the home feed that implements RingFeedView over an IRepositoryManager;
 * RingHomeModelMembersInjector sets its Gson and Application fields, and onDestroy clears them
 * after the base teardown.
 */
package com.android.ring.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.ring.RingFeedView;

public class RingHomeModel extends BaseModel implements RingFeedView {
    Gson gson;
    Application application;

    public RingHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
