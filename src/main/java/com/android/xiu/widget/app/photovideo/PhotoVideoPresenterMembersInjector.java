/*
 * Sets the presenter's package-private errorHandler field, which every request subscriber in
 * PhotoVideoPresenter receives.
 */
package com.android.xiu.widget.app.photovideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoVideoPresenterMembersInjector {
  public static void injectErrorHandler(PhotoVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
