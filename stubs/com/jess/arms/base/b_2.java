// Stands in for MVPArms' BaseActivity_MembersInjector under its short name: a sets the presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class b_2 {

    private b_2() {
    }

    public static <P extends IPresenter> void a(BaseActivity<P> instance, P mPresenter) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
