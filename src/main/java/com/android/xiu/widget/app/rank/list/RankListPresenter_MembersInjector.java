package com.android.xiu.widget.app.rank.list;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets errorHandler on the presenter. Until this runs, the field is null.
 */
public final class RankListPresenter_MembersInjector implements b_2<RankListPresenter> {
  public static void injectErrorHandler(RankListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
