package com.android.xiu.widget.app.account.edit;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import useredit.UserInfoEditModelContract;

/**
 * Model for the profile edit screen that holds a Gson and an Application assigned by
 * UserInfoEditModelInjector; it declares no data calls, and onDestroy drops both references after
 * the base cleanup.
 */
public class UserInfoEditModel extends BaseModel implements UserInfoEditModelContract {

    Gson gson;
    Application application;

    public UserInfoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;

    }


}
