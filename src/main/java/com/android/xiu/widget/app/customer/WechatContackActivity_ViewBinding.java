/*
 * Binds the contact screen's name text, prompt text and image. It wires the prompt and the back
 * icon to onViewClicked through debouncing listeners. unbind reverses this and throws if it is run
 * twice.
 */
package com.android.xiu.widget.app.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WechatContackActivity_ViewBinding implements Unbinder {
  private WechatContackActivity target;

  private View mTvGoWeChatView;

  private View mBtnBack;

  @UiThread
  public WechatContackActivity_ViewBinding(final WechatContackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tvWechatName, "field 'mTvWechatName'", TextView.class);
    // The prompt is both a field and a click target. It is found once as a plain View, cast for
    // the field, and kept in mTvGoWeChatView for unbind.
    view = Utils.findRequiredView(source, R.id.tvGoWeChat, "field 'mTvGoWeChat' and method 'onViewClicked'");
    target.mTvGoWeChat = Utils.castView(view, R.id.tvGoWeChat, "field 'mTvGoWeChat'", TextView.class);
    mTvGoWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSdvCourse = Utils.findRequiredViewAsType(source, R.id.sdvCourse, "field 'mSdvCourse'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    mBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatContackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatName = null;
    target.mTvGoWeChat = null;
    target.mSdvCourse = null;

    // Listeners are cleared through the held View references, because the target's fields were
    // already nulled above.
    mTvGoWeChatView.setOnClickListener(null);
    mTvGoWeChatView = null;
    mBtnBack.setOnClickListener(null);
    mBtnBack = null;
  }
}
