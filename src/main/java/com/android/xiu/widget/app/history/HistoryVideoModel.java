/*
 * Model for the history video screen that holds a Gson and an Application next to the repository
 * manager given to BaseModel.
 */
package com.android.xiu.widget.app.history;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import historyvideo.HistoryVideoItem;

public class HistoryVideoModel extends BaseModel implements HistoryVideoItem {
    Gson gson;
    Application application;

    public HistoryVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
