/*
 * Binds MouldFragment's list, refresh layout and default layout from the inflated view, and nulls
 * them on unbind. No click listeners are registered. findRequiredViewAsType fails when a view is
 * missing or has the wrong type.
 */
package com.android.xiu.widget.app.create.mould;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MouldFragment_ViewBinding implements Unbinder {
  private MouldFragment target;



  @UiThread
  public MouldFragment_ViewBinding(MouldFragment target, View source) {
    this.target = target;

    target.mRvMoulds = Utils.findRequiredViewAsType(source, R.id.rv_moulds, "field 'mRvMoulds'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouldFragment target = this.target;
    // Stops a second unbind: it throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMoulds = null;
    target.mLayoutRefresh = null;
    target.mLayoutDefault = null;
  }
}
