// Stands in for MVPArms' BaseFragment_MembersInjector under its short name: a sets the presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class c_2 {

    private c_2() {
    }

    public static <P extends IPresenter> void a(BaseFragment<P> instance, P mPresenter) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
