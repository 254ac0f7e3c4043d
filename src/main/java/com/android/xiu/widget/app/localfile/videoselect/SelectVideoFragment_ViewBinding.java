/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout, and
 * detaches them again. The constructor looks up each required view by id and assigns it to the
 * fragment field. Clicks on llDefault and ivBack both go to onViewClicked through debouncing
 * listeners. unbind nulls the fragment fields and removes both listeners, and it may run only
 * once.
 */
package com.android.xiu.widget.app.localfile.videoselect;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectVideoFragment_ViewBinding implements Unbinder {
  private SelectVideoFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View llDefaultView;

  /**
   * Holds the ivBack view; it has no fragment field, and only its listener has to be cleared
   * later.
   */
  private View actionView;

  @UiThread
  public SelectVideoFragment_ViewBinding(final SelectVideoFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the type is wrong. The description string
    // names the field in that error.
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llDefault, "field 'llDefault' and method 'onViewClicked'");
    target.llDefault = Utils.castView(view, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // ivBack is bound only for its click, not to any field.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    actionView = view;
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
    SelectVideoFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.refreshLayout = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;

    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
