/*
 * Uses ButterKnife to bind the activity. It looks up the three annotated views into the activity's
 * fields and routes clicks on the back, course, time and add views to onViewClick. unbind reverses
 * all of this and may run only once.
 */
package com.android.xiu.widget.app.themewidget.widget.autophoto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class AutoPhotoConfigActivity_ViewBinding implements Unbinder {
	private AutoPhotoConfigActivity target;

	private View viewBack;
	private View viewCourse;
	private View viewTimeSelect;
	private View viewAdd;

	@UiThread
	public AutoPhotoConfigActivity_ViewBinding(AutoPhotoConfigActivity target) {
		// Binds against the window's decor view, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AutoPhotoConfigActivity_ViewBinding(final AutoPhotoConfigActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or has a different type, so the
		// layout must contain all three views.
		target.mIvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.iv_photo_preview, "field 'mIvPhotoPreview'", ImageView.class);
		target.mRvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.rv_photo_preview, "field 'mRvPhotoPreview'", RecyclerView.class);
		target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
		viewBack = view;
		// DebouncingOnClickListener drops rapid repeat clicks. All four listeners call the same
		// handler, which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_disturb, "method 'onViewClick'");
		viewCourse = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_time_select, "method 'onViewClick'");
		viewTimeSelect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClick'");
		viewAdd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AutoPhotoConfigActivity target = this.target;
		// A second unbind call fails here because the target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvPhotoPreview = null;
		target.mRvPhotoPreview = null;
		target.mTvSelectedTime = null;

		// Removing each listener drops the reference it holds to the activity.
		viewBack.setOnClickListener(null);
		viewBack = null;
		viewCourse.setOnClickListener(null);
		viewCourse = null;
		viewTimeSelect.setOnClickListener(null);
		viewTimeSelect = null;
		viewAdd.setOnClickListener(null);
		viewAdd = null;
	}
}
