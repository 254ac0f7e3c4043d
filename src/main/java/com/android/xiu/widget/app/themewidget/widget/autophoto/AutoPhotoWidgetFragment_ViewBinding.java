/*
 * Uses ButterKnife to bind the fragment. It looks up the loading animation, banner and edit text
 * views into the fragment's fields, and sends edit clicks to onViewClicked. unbind clears the
 * fields and the listener and may run only once.
 */
package com.android.xiu.widget.app.themewidget.widget.autophoto;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.pager2banner.Banner;

public class AutoPhotoWidgetFragment_ViewBinding implements Unbinder {
	private AutoPhotoWidgetFragment target;

	private View viewEdit;

	@UiThread
	public AutoPhotoWidgetFragment_ViewBinding(final AutoPhotoWidgetFragment target, View source) {
		this.target = target;

		View view;
		target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLoadingLottie'", LottieAnimationView.class);
		target.mBannerWidget = Utils.findRequiredViewAsType(source, R.id.banner_widget, "field 'mBannerWidget'", Banner.class);
		// tv_edit is bound twice, as the mTvEdit field and as the click target. castView checks
		// that it is a TextView.
		view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
		target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
		viewEdit = view;
		// DebouncingOnClickListener drops rapid repeat taps, so the config screen is not launched
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AutoPhotoWidgetFragment target = this.target;
		// A second unbind call fails here because the target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingLottie = null;
		target.mBannerWidget = null;
		target.mTvEdit = null;

		// Removing the listener drops the reference it holds to the fragment.
		viewEdit.setOnClickListener(null);
		viewEdit = null;
	}
}
