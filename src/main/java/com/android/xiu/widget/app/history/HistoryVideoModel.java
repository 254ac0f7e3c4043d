package com.android.xiu.widget.app.history;

import integration.RepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import contract.HistoryVideoItem;

public class HistoryVideoModel extends BaseModel implements HistoryVideoItem {
    Gson gson;
    Application application;

    public HistoryVideoModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops both references on destroy; nothing shown here assigns them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
