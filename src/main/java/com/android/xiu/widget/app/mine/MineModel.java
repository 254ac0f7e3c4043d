/*
 * Model layer for MineModelApi that adds no data methods beyond BaseModel; it holds a Gson and an
 * Application set from outside after construction and drops both in onDestroy.
 */
package com.android.xiu.widget.app.mine;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import mine.MineModelApi;

public class MineModel extends BaseModel implements MineModelApi {

    Gson gson;
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
