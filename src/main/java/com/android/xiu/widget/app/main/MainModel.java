/*
 * Main-screen model that adds no data access of its own; the repository manager and onDestroy
 * cleanup come from BaseModel.
 */
package com.android.xiu.widget.app.main;

import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

import mainpage.MainModelContract;

public class MainModel extends BaseModel implements MainModelContract {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
