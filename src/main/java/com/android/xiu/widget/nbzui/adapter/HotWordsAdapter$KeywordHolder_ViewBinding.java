/*
 * Looks up the title TextView and mark ImageView of a HotWordsAdapter.KeywordHolder by id on
 * construction and clears them in unbind. Lookups fail on a missing or wrongly typed view, with
 * the field named in the message. Nulling the stored holder first makes a second unbind throw
 * IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class HotWordsAdapter$KeywordHolder_ViewBinding implements Unbinder {
  private HotWordsAdapter.KeywordHolder holder;

  @UiThread
  public HotWordsAdapter$KeywordHolder_ViewBinding(HotWordsAdapter.KeywordHolder target,
      View source) {
    this.holder = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotWordsAdapter.KeywordHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvTitle = null;
    holder.mIvMark = null;
  }
}
