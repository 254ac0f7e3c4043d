/*
 * Binds the title and course text views of WallpaperFunnyListActivity and routes clicks on the
 * course text and the back icon to its onViewClicked. unbind detaches both listeners and clears
 * the fields.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallpaperFunnyListActivity_ViewBinding implements Unbinder {
  private WallpaperFunnyListActivity target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131233159;

  private View view2131231365;

  @UiThread
  public WallpaperFunnyListActivity_ViewBinding(final WallpaperFunnyListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_course is looked up once and then used both as a field and as a click source. castView
    // throws if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_course, "field 'tvCourse' and method 'onViewClicked'");
    target.tvCourse = Utils.castView(view, R.id.tv_course, "field 'tvCourse'", TextView.class);
    view2131233159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231365 = view;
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
    WallpaperFunnyListActivity target = this.target;
    // Calling unbind twice throws. After the first call, the activity's bound fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourse = null;

    view2131233159.setOnClickListener(null);
    view2131233159 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
  }
}
