/*
 * ButterKnife binding for AiStyleHomeFragment. The constructor assigns the root layout, the style
 * RecyclerView and the default layout to the fragment's fields, and wires the reload button to
 * onViewClicked through a debouncing listener. unbind nulls those fields and detaches the
 * listener.
 */
package com.android.xiu.widget.app.welnotia.style;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

/**
 * ai风格
 */
public class AiStyleHomeFragment_ViewBinding implements Unbinder {
  private AiStyleHomeFragment target;

  private View reloadView;

  @UiThread
  public AiStyleHomeFragment_ViewBinding(final AiStyleHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or has a
    // different view type.
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
    target.mRvAllStyle = Utils.findRequiredViewAsType(source, R.id.rv_all_style, "field 'mRvAllStyle'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    reloadView = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap sends only one reload request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiStyleHomeFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClRootView = null;
    target.mRvAllStyle = null;
    target.mLayoutDefault = null;

    // Detaching the listener stops the reload button from keeping a reference to the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
