/*
 * Model for the video setting screen that holds a Gson and an Application set from outside, and
 * drops both references in onDestroy after the base class cleanup.
 */
package com.android.xiu.widget.app.setcallvideo;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import videoset.VideoSetModelContract;

public class VideoSetModel extends BaseModel implements VideoSetModelContract {
    Gson gson;
    Application application;

    public VideoSetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
