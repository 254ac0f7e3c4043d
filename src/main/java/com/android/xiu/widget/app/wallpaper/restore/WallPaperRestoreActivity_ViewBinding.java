/*
 * Binds the restore screen's views from a root view into the activity's fields, and sends clicks
 * on ll_btn and img_close to the activity's onViewClicked through debouncing listeners. The
 * constructor must run before unbind. unbind clears the activity's fields and detaches both
 * listeners. A second unbind throws IllegalStateException because target is already null.
 */
package com.android.xiu.widget.app.wallpaper.restore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class WallPaperRestoreActivity_ViewBinding implements Unbinder {
  private WallPaperRestoreActivity target;

  /**
   * Holds the ll_btn view so that unbind can remove its listener after the activity's llBtn field
   * is cleared.
   */
  private View view2131232268;

  private View view2131231336;

  @UiThread
  public WallPaperRestoreActivity_ViewBinding(final WallPaperRestoreActivity target, View source) {
    this.target = target;

    View view;
    target.imgCheckProgress = Utils.findRequiredViewAsType(source, R.id.img_check_progress, "field 'imgCheckProgress'", ImageView.class);
    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", TextView.class);
    target.tvCheckDesc = Utils.findRequiredViewAsType(source, R.id.tv_check_desc, "field 'tvCheckDesc'", TextView.class);
    // ll_btn is looked up once and serves as both the llBtn field and a click source, so if it is
    // missing the error message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onViewClicked'");
    target.llBtn = Utils.castView(view, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view2131232268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBtnIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_icon, "field 'imgBtnIcon'", ImageView.class);
    target.tvBtnTxt = Utils.findRequiredViewAsType(source, R.id.tv_btn_txt, "field 'tvBtnTxt'", TextView.class);
    // img_close has no field on the activity and is kept only here, so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view2131231336 = view;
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
    WallPaperRestoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail the check above instead of
    // running again.
    this.target = null;

    target.imgCheckProgress = null;
    target.tvCheckTitle = null;
    target.tvCheckDesc = null;
    target.llBtn = null;
    target.imgBtnIcon = null;
    target.tvBtnTxt = null;

    view2131232268.setOnClickListener(null);
    view2131232268 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
  }
}
