/*
 * Sets the RxErrorHandler on a WallpaperSearchResultPresenter by writing its package-private
 * errorHandler field directly.
 */
package com.android.xiu.widget.app.search.result;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchResultPresenterMembersInjector {
  public static void injectErrorHandler(WallpaperSearchResultPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
