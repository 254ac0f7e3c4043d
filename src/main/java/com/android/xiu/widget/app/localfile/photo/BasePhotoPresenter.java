/*
 * Joins a BasePhotoModelContract with a BasePhotoViewContract by passing both to BasePresenter,
 * and adds no behaviour of its own. Everything it does comes from the base class.
 */
package com.android.xiu.widget.app.localfile.photo;

import basephoto.BasePhotoModelContract;
import basephoto.BasePhotoViewContract;

import com.jess.arms.mvp.BasePresenter;

/**
 * 模块 {@link com.android.xiu.widget.app.localfile.photo}模块的Presenter
 */
public class BasePhotoPresenter extends BasePresenter<BasePhotoModelContract, BasePhotoViewContract> {


    public BasePhotoPresenter(BasePhotoModelContract basePhotoModelContract,
                              BasePhotoViewContract basePhotoViewContract) {
        super(basePhotoModelContract, basePhotoViewContract);
    }
}
