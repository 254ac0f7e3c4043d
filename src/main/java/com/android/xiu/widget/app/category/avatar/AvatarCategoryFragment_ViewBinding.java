/*
 * Binds the four views of the avatar category layout to the fragment's fields by id, and clears
 * them again on unbind. Each lookup fails at once if the id is absent or the view has another
 * type.
 */
package com.android.xiu.widget.app.category.avatar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class AvatarCategoryFragment_ViewBinding implements Unbinder {
  private AvatarCategoryFragment target;

  @UiThread
  public AvatarCategoryFragment_ViewBinding(AvatarCategoryFragment target, View source) {
    this.target = target;

    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rvAvatar, "field 'rvAvatar'", RecyclerView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second call to unbind throws instead
    // of running twice.
    AvatarCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAvatar = null;
    target.llDefault = null;
    target.llEmpty = null;
    target.tvEmpty = null;
  }
}
