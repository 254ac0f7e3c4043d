/*
 * Wires the iv_back, tv_douyin and tv_kuaishou views to ImportVideoActivity.onViewClicked, and
 * detaches those listeners on unbind.
 */
package com.android.xiu.widget.app.search.importvideo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class ImportVideoActivity_ViewBinding implements Unbinder {
  private ImportVideoActivity target;

  /**
   * Each view is kept so unbind can remove its listener; the activity holds no field for them.
   */
  private View viewBack;

  private View viewDouyin;

  private View viewKuaishou;

  @UiThread
  public ImportVideoActivity_ViewBinding(final ImportVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap launches the external app only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_douyin, "method 'onViewClicked'");
    viewDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kuaishou, "method 'onViewClicked'");
    viewKuaishou = view;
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
    // A second call fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer reference the cleared activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDouyin.setOnClickListener(null);
    viewDouyin = null;
    viewKuaishou.setOnClickListener(null);
    viewKuaishou = null;
  }
}
