package com.android.xiu.widget.app.search.result;

import inject.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the package-private field directly. It must run before any query, because subscribers
 * take the handler when they are created.
 */
public final class SearchResultPresenterMembersInjector implements MembersInjector<WallpaperSearchResultPresenter> {
  public static void injectErrorHandler(WallpaperSearchResultPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
