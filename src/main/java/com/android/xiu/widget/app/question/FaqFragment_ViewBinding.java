/*
 * Looks up FaqFragment's progress bar and web view in the inflated layout and stores them in its
 * fields, throwing if either is missing. unbind nulls both fields and throws if the bindings were
 * already cleared.
 */
package com.android.xiu.widget.app.question;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.galmevio.base.core.ui.view.CustomX5WebView;

public class FaqFragment_ViewBinding implements Unbinder {
  private FaqFragment target;

  @UiThread
  public FaqFragment_ViewBinding(FaqFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", CustomX5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, FaqFragment's progress callback sees a null bar and returns early.
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
