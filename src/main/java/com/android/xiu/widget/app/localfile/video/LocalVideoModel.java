/*
 * Model for the local video screen. It holds an Application and a Gson, both set through
 * LocalVideoModel_MembersInjector, and drops both in onDestroy.
 */
package com.android.xiu.widget.app.localfile.video;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.localvideo.LocalVideoModelContract;

public class LocalVideoModel extends BaseModel implements LocalVideoModelContract {
    Application application;
    Gson gson;

    public LocalVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        application = null;
        gson = null;
    }
}
