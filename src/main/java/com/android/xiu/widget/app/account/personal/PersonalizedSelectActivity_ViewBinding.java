/*
 * Stores the activity's tab layout and view pager from the source view and sends iv_close taps,
 * through a debouncing listener, to onViewClicked. unbind clears the fields and removes the
 * listener.
 */
package com.android.xiu.widget.app.account.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;

public class PersonalizedSelectActivity_ViewBinding implements Unbinder {
  private PersonalizedSelectActivity target;

  private View viewIvClose;

  /**
   * tl_top_tab, view_pager and iv_close are all required; a missing view or one of the wrong type
   * throws with the quoted description.
   */
  @UiThread
  public PersonalizedSelectActivity_ViewBinding(final PersonalizedSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTopTab = Utils.findRequiredViewAsType(source, R.id.tl_top_tab, "field 'tlTopTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls both view fields and removes
   * the close listener, so that listener no longer holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalizedSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTopTab = null;
    target.viewPager = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
