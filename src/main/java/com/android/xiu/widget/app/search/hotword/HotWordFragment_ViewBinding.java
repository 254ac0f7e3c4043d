/*
 * Binds HotWordFragment's RecyclerView and fallback layout from the inflated view, and clears both
 * fields again on unbind.
 */
package com.android.xiu.widget.app.search.hotword;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class HotWordFragment_ViewBinding implements Unbinder {
  private HotWordFragment target;

  @UiThread
  public HotWordFragment_ViewBinding(HotWordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRvHotWord = Utils.findRequiredViewAsType(source, R.id.rv_hot_word, "field 'mRvHotWord'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLayoutDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotWord = null;
    target.mLayoutDefault = null;
  }
}
