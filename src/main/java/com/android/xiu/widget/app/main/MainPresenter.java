/*
 * Main-screen presenter that only joins the model and view contracts; all of its behaviour comes
 * from BasePresenter.
 */
package com.android.xiu.widget.app.main;

import com.jess.arms.mvp.BasePresenter;

import mainpage.MainModelContract;
import mainpage.MainViewContract;

public class MainPresenter extends BasePresenter<MainModelContract, MainViewContract> {

    public MainPresenter(MainModelContract modelContract, MainViewContract viewContract) {
        super(modelContract, viewContract);
    }
}
