/*
 * A Butter Knife binder for InteractionAdDialog whose constructor looks up the required
 * FrameLayout mLayoutAdContainer in the source view; findRequiredViewAsType throws if that view is
 * absent or of another type. Its unbind throws IllegalStateException on every call.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class InteractionAdDialog_ViewBinding implements Unbinder {

  @UiThread
  public InteractionAdDialog_ViewBinding(InteractionAdDialog target, View source) {
    // The container is looked up, but the dialog has nothing to receive it.
    FrameLayout layoutAdContainer = Utils.findRequiredViewAsType(source, R.id.mLayoutAdContainer, "field 'mLayoutAdContainer'", FrameLayout.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
