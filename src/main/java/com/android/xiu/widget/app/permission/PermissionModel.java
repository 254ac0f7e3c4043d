package com.android.xiu.widget.app.permission;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

/**
 * Model of the permission page. The permissions are read from the device, so it makes no
 * requests.
 */
public class PermissionModel extends BaseModel {
    private Gson gson;
    private Application application;

    public PermissionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
