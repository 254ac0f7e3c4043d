/*
 * Binds LocalFileFragment's views. The constructor fills the tab layout, pager and fallback-view
 * fields from the source view and sends clicks on the fallback view and on the settings link to
 * onClick. unbind nulls all three fields and detaches both listeners, which is why the fragment
 * checks llDefault for null before using it.
 */
package com.android.xiu.widget.app.localfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class LocalFileFragment_ViewBinding implements Unbinder {
  private LocalFileFragment target;

  private View defaultView;

  private View goSetView;

  @UiThread
  public LocalFileFragment_ViewBinding(final LocalFileFragment target, View source) {
    this.target = target;

    View view;
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ll_default is both a bound field and a click target, so it is looked up once and then cast.
    // tv_go_set is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onClick'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_set, "method 'onClick'");
    goSetView = view;
    // Both listeners call the same onClick, so the two views trigger the same permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTopTab = null;
    target.viewPager = null;
    target.llDefault = null;

    defaultView.setOnClickListener(null);
    defaultView = null;
    goSetView.setOnClickListener(null);
    goSetView = null;
  }
}
