/*
 * Dagger members injector for ThemeWidgetFragment. It holds a presenter provider and, on
 * injectMembers, hands a presenter from it to the base fragment's presenter field.
 */
package com.android.xiu.widget.app.themewidget.main;

import dagger.MembersInjector;

import com.jess.arms.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ThemeWidgetFragment_MembersInjector implements MembersInjector<ThemeWidgetFragment> {
    private final Provider<ThemeWidgetPresenter> mPresenterProvider;

    public ThemeWidgetFragment_MembersInjector(Provider<ThemeWidgetPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ThemeWidgetFragment> create(Provider<ThemeWidgetPresenter> mPresenterProvider) {
        return new ThemeWidgetFragment_MembersInjector(mPresenterProvider);
    }

    /**
     * Calls get() on each injection, so the provider's scope decides whether the fragment gets a
     * shared or a fresh presenter.
     */
    @Override
    public void injectMembers(ThemeWidgetFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
