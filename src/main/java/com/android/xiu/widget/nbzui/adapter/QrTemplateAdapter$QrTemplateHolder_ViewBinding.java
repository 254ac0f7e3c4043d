/*
 * Binds the cover image and name views of a QrTemplateAdapter holder. The constructor finds each
 * by id in the source view and assigns it to the holder. unbind clears the target and those
 * fields, and only one unbind call is allowed.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class QrTemplateAdapter$QrTemplateHolder_ViewBinding implements Unbinder {
  private QrTemplateAdapter.QrTemplateHolder target;

  @UiThread
  public QrTemplateAdapter$QrTemplateHolder_ViewBinding(QrTemplateAdapter.QrTemplateHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here at construction, naming the field in the
    // message.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_template_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrTemplateAdapter.QrTemplateHolder target = this.target;
    // A null target shows unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
  }
}
