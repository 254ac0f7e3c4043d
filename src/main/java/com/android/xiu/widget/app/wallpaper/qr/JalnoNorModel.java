/*
 * Model for the JalnoNor screen on top of BaseModel; it adds no data calls and only passes
 * teardown on to the base class.
 */
package com.android.xiu.widget.app.wallpaper.qr;

import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.mvp.BaseModel;

import jalnonor.JalnoNorModelContract;

public class JalnoNorModel extends BaseModel implements JalnoNorModelContract {
    public JalnoNorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
