/*
 * Connects UserInfoActivity's view fields and click handler to a view tree. The constructor looks
 * up each view, assigns the eight fields, and routes six clickable views to onViewClicked through
 * debouncing listeners. unbind reverses all of this. It can run only once per binding, because
 * target becomes null after the first call.
 */
package com.android.xiu.widget.app.account.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.image.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until unbind, which uses the null value to detect a second
   * call.
   */
  private UserInfoActivity target;

  /**
   * These six references exist only so that unbind can remove the listeners the constructor
   * installed.
   */
  private View viewToolbar;

  private View viewEditInfo;

  private View viewNickname;

  private View viewDescription;

  private View viewAvatar;

  private View viewBirthday;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when a view is missing or has the wrong
    // type. The string names the field or method in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    viewToolbar = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, then
    // forwards to onViewClicked. The same wiring repeats for the other five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_info, "method 'onViewClicked'");
    viewEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nickname, "method 'onViewClicked'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_description, "method 'onViewClicked'");
    viewDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_avatar, "method 'onViewClicked'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_birthday, "method 'onViewClicked'");
    viewBirthday = view;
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
    UserInfoActivity target = this.target;
    // A second call to unbind throws here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners means neither the activity nor the views keep
    // each other alive after unbind.
    target.ivAvatar = null;
    target.viewCover = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvDescription = null;
    target.tvSex = null;
    target.tvBirthday = null;

    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewDescription.setOnClickListener(null);
    viewDescription = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
