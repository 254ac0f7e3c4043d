package com.android.xiu.widget.app.about;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.about.AboutUsView;

/**
 * Model of the about page; what it shows is known on the device, so it makes no requests.
 */
public class AboutUsModel extends BaseModel implements AboutUsView {

    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
