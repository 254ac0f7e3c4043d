/*
 * Sets the presenter's package-private error handler field, which its subscribers later receive.
 */
package com.android.xiu.widget.app.category.avatar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarCategoryPresenter_MembersInjector {
  public static void injectErrorHandler(AvatarCategoryPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
