/*
 * Wires the tutorial activity's fields and clicks to views in an inflated hierarchy, and undoes
 * that wiring. The constructor finds each view by id and stores it in the target's fields. Clicks
 * on both tab labels and the close button are routed into the single onViewClicked through
 * debouncing listeners. It keeps its own reference to those three views so unbind can detach the
 * listeners. unbind works once; a second call throws because target is already null.
 */
package com.android.xiu.widget.app.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class InteractionWallpaperCourseActivity_ViewBinding implements Unbinder {
  private InteractionWallpaperCourseActivity target;

  /**
   * The three clickable views are held here as well as in the target, because the close button has
   * no field on the activity and unbind needs all three.
   */
  private View viewSetCourse;

  private View viewDownLoadCourse;

  private View viewClose;

  @UiThread
  public InteractionWallpaperCourseActivity_ViewBinding(final InteractionWallpaperCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_set_course, "field 'mTvSetCourse' and method 'onViewClicked'");
    target.mTvSetCourse = Utils.castView(view, R.id.tv_set_course, "field 'mTvSetCourse'", TextView.class);
    viewSetCourse = view;
    // The debouncing listener drops rapid repeated clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_course, "field 'mTvDownLoadCourse' and method 'onViewClicked'");
    target.mTvDownLoadCourse = Utils.castView(view, R.id.tv_download_course, "field 'mTvDownLoadCourse'", TextView.class);
    viewDownLoadCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlSetCourse = Utils.findRequiredViewAsType(source, R.id.ll_set_course, "field 'mLlSetCourse'", NestedScrollView.class);
    target.mLlDownLoadCourse = Utils.findRequiredViewAsType(source, R.id.ll_download_course, "field 'mLlDownLoadCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewClose = view;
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
    InteractionWallpaperCourseActivity target = this.target;
    // A null target means unbind already ran, so it fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetCourse = null;
    target.mTvDownLoadCourse = null;
    target.mLlSetCourse = null;
    target.mLlDownLoadCourse = null;

    // Removing the listeners stops the views from holding anonymous objects that reference the
    // activity.
    viewSetCourse.setOnClickListener(null);
    viewSetCourse = null;
    viewDownLoadCourse.setOnClickListener(null);
    viewDownLoadCourse = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
