/*
 * Binds HotRankListActivity's title TextView and sends clicks on iv_back to onViewClicked through
 * ButterKnife's debouncing listener. unbind reverses both and may run only once.
 */
package com.android.xiu.widget.app.hotrank.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HotRankListActivity_ViewBinding implements Unbinder {
  private HotRankListActivity target;

  private View backView;

  @UiThread
  public HotRankListActivity_ViewBinding(final HotRankListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept only so that unbind can remove its listener, which would otherwise
    // still reference target.
    backView = view;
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
    HotRankListActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
