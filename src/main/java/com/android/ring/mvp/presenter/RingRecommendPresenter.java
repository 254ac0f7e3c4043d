/*
 * Presenter with no view or loading logic; on destroy it clears its RxErrorHandler reference after
 * the base teardown.
 */
package com.android.ring.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RingRecommendPresenter extends BasePresenter<Object, Object> {
	RxErrorHandler errorHandler;

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
	}

}
