/*
 * Binds views from a wallpaper fragment's layout to the fragment's fields and sends clicks on six
 * views to the fragment's onViewClicked. The constructor looks up each view by id from the source
 * view and casts the ones that back fields. It wraps each click in a debouncing listener and keeps
 * the six clicked views here so that unbind can detach them. unbind nulls the target first, so a
 * second call throws, and then clears the fragment fields and the listeners.
 */
package com.android.xiu.widget.app.wallpaper.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WallpaperFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment that receives the bound views; null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	private WallpaperFragment target;
	private View layoutDef;
	private View rlCategoryHint;
	private View ivBackTop;
	private View tvMarketToday;
	private View mIvClose;
	private View tvCheckType;

	@UiThread
	public WallpaperFragment_ViewBinding(final WallpaperFragment target, View source) {
		this.target = target;

		// Required lookups throw with the quoted field description when the id is absent from the
		// layout, so a layout change surfaces here rather than as a later null field.
		target.mLoadingLottie = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoadingLottie'", LottieAnimationView.class);
		target.mRvWallpapers = Utils.findRequiredViewAsType(source, R.id.rv_wallpapers, "field 'mRvWallpapers'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.ll_default, "field 'mLayoutDefault' and method 'onViewClicked'");
		target.mLayoutDefault = Utils.castView(view, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
		layoutDef = view;
		// The debouncing listener ignores clicks fired in quick succession, so one tap yields one
		// onViewClicked call. The clicked view is passed through, letting one method serve all six
		// views.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.rl_category_hint, "field 'mRlCategoryHint' and method 'onViewClicked'");
		target.mRlCategoryHint = Utils.castView(view, R.id.rl_category_hint, "field 'mRlCategoryHint'", RelativeLayout.class);
		rlCategoryHint = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onViewClicked'");
		target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
		ivBackTop = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// This view and the two after it are only clicked and never assigned to fragment fields,
		// so this binding holds the only reference used to detach them.
		view = Utils.findRequiredView(source, R.id.tv_network_error, "method 'onViewClicked'");
		tvMarketToday = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
		mIvClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_go_category, "method 'onViewClicked'");
		tvCheckType = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WallpaperFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingLottie = null;
		target.mRvWallpapers = null;
		target.mRefreshLayout = null;
		target.mLayoutDefault = null;
		target.llEmpty = null;
		target.mRlCategoryHint = null;
		target.mIvBackTop = null;

		// Listeners are removed so these views stop calling into a fragment whose fields have just
		// been nulled.
		layoutDef.setOnClickListener(null);
		layoutDef = null;
		rlCategoryHint.setOnClickListener(null);
		rlCategoryHint = null;
		ivBackTop.setOnClickListener(null);
		ivBackTop = null;
		tvMarketToday.setOnClickListener(null);
		tvMarketToday = null;
		mIvClose.setOnClickListener(null);
		mIvClose = null;
		tvCheckType.setOnClickListener(null);
		tvCheckType = null;
	}
}
