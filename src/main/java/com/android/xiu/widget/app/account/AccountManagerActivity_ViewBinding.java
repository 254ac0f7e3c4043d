/*
 * Connects AccountManagerActivity to its inflated layout under ButterKnife's Unbinder contract.
 * The constructor fills the four @BindView fields and routes clicks on back, account cancellation
 * and sign-out to onViewClick, and unbind undoes both. Each clickable view is kept in its own
 * field so unbind can detach its listener. Lookups use the required-view helpers, which throw if
 * an id is missing or has the wrong type, so the layout must contain all seven ids.
 */
package com.android.xiu.widget.app.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.beizi.ad.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  private View viewBack;

  private View viewAccountCancel;

  private View viewLogout;

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mIvUserStatus = Utils.findRequiredViewAsType(source, R.id.iv_user_status, "field 'mIvUserStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewBack = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    // viewAccountCancel holds tv_logout and viewLogout holds tv_quit_login; unbind detaches
    // listeners through these fields.
    viewAccountCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_login, "method 'onViewClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvPhone = null;
    target.mIvUserStatus = null;

    // Removing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAccountCancel.setOnClickListener(null);
    viewAccountCancel = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
