package com.android.xiu.widget.app.rank;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ch.b_2;

/**
 * Sets errorHandler. Until this runs, the field is null.
 */
public final class RankPresenter_MembersInjector implements b_2<RankPresenter> {
  public static void injectErrorHandler(RankPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
