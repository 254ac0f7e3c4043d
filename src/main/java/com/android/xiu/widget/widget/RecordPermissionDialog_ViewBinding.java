/*
 * Binds RecordPermissionDialog's pager, close icon and dot container from a source view, and
 * routes the close icon and the apply button to onViewClicked through debouncing listeners. The
 * close icon is both a field and a click target, so its view is looked up once and reused for
 * both. unbind clears the three fields and both listeners, and throws if run twice.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class RecordPermissionDialog_ViewBinding implements Unbinder {
  private RecordPermissionDialog target;

  private View viewClose;

  private View viewApply;

  @UiThread
  public RecordPermissionDialog_ViewBinding(final RecordPermissionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if vp_content is absent or is not a ViewPager, and the message names the field.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // Looked up untyped first because the same view also gets the listener; castView then checks
    // that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dotHorizontal = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'dotHorizontal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_open_record_permission, "method 'onViewClicked'");
    viewApply = view;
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
    RecordPermissionDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.ivClose = null;
    target.dotHorizontal = null;

    // Listeners are removed through the held views, since the dialog's fields are already null by
    // this point.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
