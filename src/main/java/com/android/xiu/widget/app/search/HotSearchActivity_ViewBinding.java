/*
 * Binds HotSearchActivity's view fields and click handlers to an inflated layout, and undoes that
 * in unbind. The constructor looks up each required view by id, casts it and stores it in the
 * activity. It routes five clickable views to onViewClicked through debouncing listeners. It keeps
 * its own references to those five views so that unbind can remove their listeners once the
 * activity's fields have been nulled. unbind may run only once: target set to null marks the
 * bindings as cleared, and a second call throws IllegalStateException.
 */
package com.android.xiu.widget.app.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class HotSearchActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null to detect a repeated call.
	 */
	private HotSearchActivity target;

	/**
	 * Kept only so unbind can detach the click listener from iv_cancel.
	 */
	private View cancelView;

	private View searchView;

	private View backView;

	private View titleBackView;

	private View refreshView;

	@UiThread
	public HotSearchActivity_ViewBinding(final HotSearchActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, so binding fails at once rather than leaving null fields.
		target.mNestLayout = Utils.findRequiredViewAsType(source, R.id.nest_layout, "field 'mNestLayout'", NestedScrollView.class);
		target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
		target.mLlHeadSearch = Utils.findRequiredViewAsType(source, R.id.ll_head_search, "field 'mLlHeadSearch'", LinearLayout.class);
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
		// iv_cancel and tv_search are both stored fields and click targets, so each is found once
		// and then cast for the field.
		view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onViewClicked'");
		target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
		cancelView = view;
		// ButterKnife's debouncing listener drops a second click that arrives before the first has
		// been handled, so rapid taps do not start the same action twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
		target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
		searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mTvEveryOneSearch = Utils.findRequiredViewAsType(source, R.id.tv_every_one_search, "field 'mTvEveryOneSearch'", TextView.class);
		target.mRvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hot_words, "field 'mRvHotWords'", RecyclerView.class);
		target.mTabHotSearch = Utils.findRequiredViewAsType(source, R.id.tab_hot_search, "field 'mTabHotSearch'", TabLayout.class);
		target.mVpHotSearch = Utils.findRequiredViewAsType(source, R.id.vp_hot_search, "field 'mVpHotSearch'", ViewPager2.class);
		// The back, title-back and refresh views have no activity field; each is bound only for
		// its click handler.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back_title, "method 'onViewClicked'");
		titleBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_refresh_hot_search, "method 'onViewClicked'");
		refreshView = view;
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
		HotSearchActivity target = this.target;
		// Clearing target first makes any later unbind call fail here, before anything is touched
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNestLayout = null;
		target.mRlTitle = null;
		target.mLlHeadSearch = null;
		target.mEtSearch = null;
		target.mIvCancel = null;
		target.mTvSearch = null;
		target.mTvEveryOneSearch = null;
		target.mRvHotWords = null;
		target.mTabHotSearch = null;
		target.mVpHotSearch = null;

		// Listeners are detached so the views no longer call the released activity.
		cancelView.setOnClickListener(null);
		cancelView = null;
		searchView.setOnClickListener(null);
		searchView = null;
		backView.setOnClickListener(null);
		backView = null;
		titleBackView.setOnClickListener(null);
		titleBackView = null;
		refreshView.setOnClickListener(null);
		refreshView = null;
	}
}
