/*
 * Model half of the avatar screen's MVP pair; it holds Gson and Application references that
 * UserAvatarModel_MembersInjector fills in, and onDestroy drops both after the base teardown.
 */
package com.android.xiu.widget.app.account.avatar;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import useravatar.UserAvatarContractModel;

import com.jess.arms.integration.IRepositoryManager;

public class UserAvatarModel extends BaseModel implements UserAvatarContractModel {
    Gson gson;
    Application application;

    public UserAvatarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
