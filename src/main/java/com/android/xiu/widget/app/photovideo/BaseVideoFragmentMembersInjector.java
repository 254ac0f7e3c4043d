/*
 * Sets a BaseVideoFragment's presenterInstance field to the given presenter after the fragment is
 * constructed.
 */
package com.android.xiu.widget.app.photovideo;

import com.jess.arms.mvp.IPresenter;

public final class BaseVideoFragmentMembersInjector<P extends IPresenter> {
  public static <P extends IPresenter> void injectPresenter(BaseVideoFragment<P> instance, P presenter) {
    instance.presenterInstance = presenter;
  }
}
