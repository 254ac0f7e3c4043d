/*
 * Connects CreatorInfoActivity to its views. The constructor finds each required view by id,
 * stores it in the activity's bound fields, and sends btn_back clicks to onViewClicked; unbind
 * reverses all of this. The findRequired lookups throw if an id is missing or has the wrong type,
 * so the layout must hold every view listed. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.android.xiu.widget.app.play.creatorinfo;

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

public class CreatorInfoActivity_ViewBinding implements Unbinder {
  private CreatorInfoActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener, because the activity has
   * no field for this button.
   */
  private View backView;

  @UiThread
  public CreatorInfoActivity_ViewBinding(final CreatorInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivCreatorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'ivCreatorAvatar'", CircleImageView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
    target.ivVipUser = Utils.findRequiredViewAsType(source, R.id.iv_vip_user, "field 'ivVipUser'", ImageView.class);
    target.tvCreatorDesc = Utils.findRequiredViewAsType(source, R.id.tv_creator_desc, "field 'tvCreatorDesc'", TextView.class);
    target.tvCreatorWCount = Utils.findRequiredViewAsType(source, R.id.tv_creator_w_count, "field 'tvCreatorWCount'", TextView.class);
    target.vWCount = Utils.findRequiredView(source, R.id.v_w_count, "field 'vWCount'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreatorAvatar = null;
    target.tvCreatorName = null;
    target.ivVipUser = null;
    target.tvCreatorDesc = null;
    target.tvCreatorWCount = null;
    target.vWCount = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
