/*
 * Binds RankActivity's views. The constructor looks up each required view in the inflated source,
 * writes it into the activity's fields and routes back-button clicks to RankActivity.onClick;
 * unbind undoes all of this.
 */
package com.android.xiu.widget.app.rank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity activity;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View clickView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity activity, View source) {
    this.activity = activity;
    activity.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
    activity.customViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'customViewPager'", ViewPager.class);
    activity.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    clickView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity activity = this.activity;
    // A second unbind throws, because activity is already null. After the first call the
    // activity's view fields are null, so later code must check them.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.mTabListView = null;
    activity.customViewPager = null;
    activity.mLayoutEmpty = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
