/*
 * Dagger members injector that gives a ThemeDetailActivity its presenter, taken from
 * mPresenterProvider and handed to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeDetailActivity_MembersInjector
    implements MembersInjector<ThemeDetailActivity> {
  private final Provider<ThemeDetailPresenter> mPresenterProvider;

  public ThemeDetailActivity_MembersInjector(Provider<ThemeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ThemeDetailActivity> create(
      Provider<ThemeDetailPresenter> mPresenterProvider) {
    return new ThemeDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ThemeDetailActivity instance) {
    // Each call asks the provider again. Whether the activity gets a shared presenter or a new one
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
