package com.android.xiu.widget.app.permission.vivo;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import permission.factory.VivoPermissionModelContract;

/**
 * Model of the vivo (Funtouch OS) permission page; the permissions are read from the device, so it
 * makes no requests.
 */
public class VivoPermissionModel extends BaseModel implements VivoPermissionModelContract {
    Gson gson;
    Application application;

    public VivoPermissionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
