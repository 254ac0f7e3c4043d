/*
 * Connects WordFragment's mRvHotWord field to the rv_hot_word view found under the given root, and
 * sets it back to null on unbind.
 */
package com.android.xiu.widget.app.hotrank.hotword;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class WordFragment_ViewBinding implements Unbinder {
  private WordFragment target;

  @UiThread
  public WordFragment_ViewBinding(WordFragment target, View source) {
    this.target = target;

    target.mRvHotWord = Utils.findRequiredViewAsType(source, R.id.rv_hot_word, "field 'mRvHotWord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotWord = null;
  }
}
