package com.android.xiu.widget.app.localfile.photo;

import repository.RepositoryManager;

import basephoto.BasePhotoModelContract;

import com.jess.arms.mvp.BaseModel;

/**
 * 模块 {@link com.android.xiu.widget.app.localfile.photo}模块的Model
 */
public class BasePhotoModel extends BaseModel implements BasePhotoModelContract{


    /**
     * Holds the RepositoryManager through BaseModel and adds no data access here.
     */
    public BasePhotoModel(RepositoryManager repositoryManager) {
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
