/*
 * Connects ProbationDialog's annotated fields and click handler to views found under a root view,
 * and unbind undoes that. The constructor resolves each id once and stores the views in the
 * dialog's fields. It routes clicks on tv_use, rl_vip_free and iv_close to onViewClicked through
 * debouncing listeners. The clickable views are also kept here, so unbind can detach their
 * listeners after clearing the dialog's fields.
 */
package com.galmevio.client.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class ProbationDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private ProbationDialog target;

  /**
   * iv_close has no field on the dialog, so this reference is the only handle for removing its
   * listener.
   */
  private View viewClose;

  private View viewTvUse;

  private View viewRlVipFree;

  @UiThread
  public ProbationDialog_ViewBinding(final ProbationDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these fails while binding.
    target.flGoAd = Utils.findRequiredViewAsType(source, R.id.fl_go_ad, "field 'flGoAd'", RelativeLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.beizi.ad.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tv_use' and method 'onViewClicked'");
    target.tv_use = Utils.castView(view, R.id.tv_use, "field 'tv_use'", TextView.class);
    viewTvUse = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip_free, "field 'rl_vip_free' and method 'onViewClicked'");
    target.rl_vip_free = Utils.castView(view, R.id.rl_vip_free, "field 'rl_vip_free'", RelativeLayout.class);
    viewRlVipFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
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
    ProbationDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.flGoAd = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tv_use = null;
    target.rl_vip_free = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    viewTvUse.setOnClickListener(null);
    viewTvUse = null;
    viewRlVipFree.setOnClickListener(null);
    viewRlVipFree = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
