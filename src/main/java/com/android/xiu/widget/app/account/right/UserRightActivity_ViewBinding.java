/*
 * Connects UserRightActivity to its inflated layout. The constructor finds each required view
 * under source, writes it into the activity's fields and attaches click forwarding to onClick for
 * ivBack, tvOpenVip, view_default, view_fish and view_tiger. unbind sets every field to null,
 * detaches those five listeners and drops the target, so it can run only once.
 */
package com.android.xiu.widget.app.account.right;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserRightActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a later unbind detects this and throws.
   */
  private UserRightActivity target;

  /**
   * The five click views are kept here so that unbind can remove exactly the listeners it added.
   */
  private View backView;

  private View openVipView;

  private View defaultView;

  private View fishView;

  private View tigerView;

  @UiThread
  public UserRightActivity_ViewBinding(final UserRightActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the description string when ivBack is absent from the layout, so the
    // layout and the activity's ids must match.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Each DebouncingOnClickListener drops rapid repeat taps and then calls the activity's shared
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only display data, so they are cast and assigned without any listener.
    target.mTvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'mTvUserVip'", TextView.class);
    target.mTvUserRight = Utils.findRequiredViewAsType(source, R.id.tv_user_right, "field 'mTvUserRight'", TextView.class);
    target.mLayoutVipUser = Utils.findRequiredViewAsType(source, R.id.layout_vip_user, "field 'mLayoutVipUser'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    // tvOpenVip is both stored in a field and wired for clicks, like ivBack.
    view = Utils.findRequiredView(source, R.id.tvOpenVip, "field 'mTvOpenVip' and method 'onClick'");
    target.mTvOpenVip = Utils.castView(view, R.id.tvOpenVip, "field 'mTvOpenVip'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three style views all use the same onClick. The activity distinguishes them only by view
    // id.
    view = Utils.findRequiredView(source, R.id.view_default, "field 'mViewDefault' and method 'onClick'");
    target.mViewDefault = Utils.castView(view, R.id.view_default, "field 'mViewDefault'", SimpleDraweeView.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fish, "field 'mViewFish' and method 'onClick'");
    target.mViewFish = Utils.castView(view, R.id.view_fish, "field 'mViewFish'", SimpleDraweeView.class);
    fishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_tiger is the last click view bound, and it leads to the 虎年 style in openPreview.
    view = Utils.findRequiredView(source, R.id.view_tiger, "field 'mViewTiger' and method 'onClick'");
    target.mViewTiger = Utils.castView(view, R.id.view_tiger, "field 'mViewTiger'", SimpleDraweeView.class);
    tigerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRightActivity target = this.target;
    // The check runs before any field is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity sees null views after unbinding. Code such as
    // refreshUserInfo would then only log a failure inside its catch.
    target.mIvBack = null;
    target.mTvUserVip = null;
    target.mTvUserRight = null;
    target.mLayoutVipUser = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvOpenVip = null;
    target.mViewDefault = null;
    target.mViewFish = null;
    target.mViewTiger = null;

    // Removing the listeners breaks the references from the views to the anonymous listeners that
    // capture the target.
    backView.setOnClickListener(null);
    backView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    fishView.setOnClickListener(null);
    fishView = null;
    tigerView.setOnClickListener(null);
    tigerView = null;
  }
}
