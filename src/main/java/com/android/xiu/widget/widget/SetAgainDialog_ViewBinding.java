/*
 * Binder for SetAgainDialog: it looks up tv_msg as a required TextView and then throws a
 * NullPointerException through throw null, so construction never completes; unbind always throws
 * IllegalStateException.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolin.widget.R;

public class SetAgainDialog_ViewBinding implements Unbinder {
  @UiThread
  public SetAgainDialog_ViewBinding(SetAgainDialog target, View source) {
    TextView contentView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'contentView'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
