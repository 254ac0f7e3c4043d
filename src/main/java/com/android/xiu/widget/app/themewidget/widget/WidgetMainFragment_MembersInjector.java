/*
 * Injects a fragment's presenter. Each injectMembers call pulls a WidgetPresenter from the
 * provider and passes it with the fragment to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.android.xiu.widget.app.themewidget.widget;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetMainFragment_MembersInjector implements MembersInjector<WidgetMainFragment> {
  private final Provider<WidgetPresenter> mPresenterProvider;

  public WidgetMainFragment_MembersInjector(Provider<WidgetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WidgetMainFragment> create(
      Provider<WidgetPresenter> mPresenterProvider) {
    return new WidgetMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WidgetMainFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
