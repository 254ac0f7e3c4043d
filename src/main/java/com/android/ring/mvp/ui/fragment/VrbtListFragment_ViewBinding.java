/*
 * Fills the refresh layout, default page and list fields of a VrbtListFragment from its root view
 * and routes clicks on the ring_cancel view to onViewClicked; unbind reverses all of it.
 */
package com.android.ring.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VrbtListFragment_ViewBinding implements Unbinder {
  private VrbtListFragment target;

  /**
   * Kept so unbind can detach the click listener installed in the constructor.
   */
  private View cancelView;

  @UiThread
  public VrbtListFragment_ViewBinding(final VrbtListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout; the typed lookups also
    // throw if the view has another type.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.ring_layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ring_layout_def, "field 'mLayoutDefault'", LinearLayout.class);
    target.mRvVrbtList = Utils.findRequiredViewAsType(source, R.id.ring_rv_vrbt_list, "field 'mRvVrbtList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ring_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VrbtListFragment target = this.target;
    // A second unbind fails here because the first one cleared target; cancelView is nulled only
    // after its listener has been removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
    target.mRvVrbtList = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
