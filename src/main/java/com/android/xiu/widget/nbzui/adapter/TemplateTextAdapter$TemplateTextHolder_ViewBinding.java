/*
 * Connects a TemplateTextAdapter row holder to its inflated row. The constructor finds the title
 * text, the editable text field and the cancel icon by resource ID and stores them in the holder;
 * unbind later clears those same three fields. Each lookup is required, so a layout missing any of
 * these IDs fails when the binding is built.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class TemplateTextAdapter$TemplateTextHolder_ViewBinding implements Unbinder {
  private TemplateTextAdapter.TemplateTextHolder target;

  @UiThread
  public TemplateTextAdapter$TemplateTextHolder_ViewBinding(
      TemplateTextAdapter.TemplateTextHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateTextAdapter.TemplateTextHolder target = this.target;
    // The target is nulled before the holder's fields are cleared, so a second unbind call hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtText = null;
    target.mIvCancel = null;
  }
}
