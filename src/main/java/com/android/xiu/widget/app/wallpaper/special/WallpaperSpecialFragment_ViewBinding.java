/*
 * Binds the special-columns fragment's root, tab strip, default layout and view pager from a root
 * view into its fields, and sends btn_refresh clicks to onViewClicked through a debouncing
 * listener. unbind reverses this: it clears the four fields and detaches the refresh listener. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.android.xiu.widget.app.wallpaper.special;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;

public class WallpaperSpecialFragment_ViewBinding implements Unbinder {
  private WallpaperSpecialFragment target;

  /**
   * Keeps the refresh button, which has no field on the fragment, so that unbind can remove its
   * listener.
   */
  private View view2131230984;

  @UiThread
  public WallpaperSpecialFragment_ViewBinding(final WallpaperSpecialFragment target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CoordinatorLayout.class);
    target.mTabListView = Utils.findRequiredViewAsType(source, R.id.tab_list_view, "field 'mTabListView'", TabHorizontalScrollView1.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewpager, "field 'customViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    view2131230984 = view;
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
    WallpaperSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail the check above.
    this.target = null;

    target.mRoot = null;
    target.mTabListView = null;
    target.mLayoutDefault = null;
    target.customViewPager = null;

    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
