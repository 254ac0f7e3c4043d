package com.android.xiu.widget.app.localfile.photo;

import com.jess.arms.integration.IRepositoryManager;

import basephoto.BasePhotoModelContract;

import com.jess.arms.mvp.BaseModel;

/**
 * 模块 {@link com.android.xiu.widget.app.localfile.photo}模块的Model
 */
public class BasePhotoModel extends BaseModel implements BasePhotoModelContract{


    /**
     * Holds the IRepositoryManager through BaseModel and adds no data access here.
     */
    public BasePhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only delegates to BaseModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
