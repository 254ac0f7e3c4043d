/*
 * Supplies the presenter to ThemeMainFragment for Dagger: create wraps a provider, and each
 * injectMembers call takes a presenter from it and sets it through the base fragment's injector.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeMainFragment_MembersInjector implements MembersInjector<ThemeMainFragment> {
  private final Provider<ThemeMainPresenter> mPresenterProvider;

  public ThemeMainFragment_MembersInjector(Provider<ThemeMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeMainFragment> create(
      Provider<ThemeMainPresenter> mPresenterProvider) {
    return new ThemeMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeMainFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
