/*
 * Dagger member injector for the home fragment: each injectMembers call pulls a presenter from the
 * provider and hands it to BaseFragment_MembersInjector.injectMPresenter, which sets it on the
 * given fragment instance.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class WidgetHomeFragment_MembersInjector implements MembersInjector<WidgetHomeFragment> {
    private final Provider<WidgetHomePresenter> mPresenterProvider;

    public WidgetHomeFragment_MembersInjector(Provider<WidgetHomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WidgetHomeFragment> create(Provider<WidgetHomePresenter> mPresenterProvider) {
        return new WidgetHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WidgetHomeFragment instance) {
        // A provider that is not scoped may return a new presenter on every call, so injecting
        // twice can replace the presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
