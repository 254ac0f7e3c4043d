/*
 * Base fragment for photo screens driven by a BasePhotoPresenter. It stores a select-mode flag set
 * by callers and passes view-contract errors, together with itself, to c_2.d.
 */
package com.android.xiu.widget.app.localfile.photo;

import basephoto.BasePhotoViewContract;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;

public abstract class BasePhotoFragment extends BaseFragment<BasePhotoPresenter> implements BasePhotoViewContract {
    private boolean selectMode;

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }


    @Override
    public void onError(Throwable t) {
        c_2.d(this,t);
    }
}
