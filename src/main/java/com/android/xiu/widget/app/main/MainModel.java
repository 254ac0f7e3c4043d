package com.android.xiu.widget.app.main;

import integration.RepositoryManager;

import com.jess.arms.mvp.BaseModel;

import mainpage.MainModelContract;

/**
 * Adds nothing to BaseModel; onDestroy only passes through to it.
 */
public class MainModel extends BaseModel implements MainModelContract {

    public MainModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
