/*
 * Wires the inflated layout into AiDrawingHomeFragment. The constructor looks up each required
 * view by id, casts it into the fragment's field, and attaches click listeners that forward to
 * onViewClicked; unbind reverses all of it. The four clickable views are kept in fields so that
 * unbind can detach their listeners after the fragment's references are cleared. Binding needs an
 * inflated layout, and unbind can succeed only once.
 */
package com.android.xiu.widget.app.welnotia.draw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class AiDrawingHomeFragment_ViewBinding implements Unbinder {
  private AiDrawingHomeFragment target;

  private View viewBtAgain;

  private View viewIvClear;

  private View viewActionSubmit;

  private View viewIvAction;

  @UiThread
  public AiDrawingHomeFragment_ViewBinding(final AiDrawingHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the quoted field in the message.
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    // iv_clear is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewIvClear = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
    target.mRvSubLabel = Utils.findRequiredViewAsType(source, R.id.rv_sub_label, "field 'mRvSubLabel'", RecyclerView.class);
    target.mRvAllStyle = Utils.findRequiredViewAsType(source, R.id.rv_all_style, "field 'mRvAllStyle'", RecyclerView.class);
    target.mRvSubStyle = Utils.findRequiredViewAsType(source, R.id.rv_sub_style, "field 'mRvSubStyle'", RecyclerView.class);
    target.mLayoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'mLayoutDefault'", LinearLayout.class);
    // bt_again, iv_action and action_submit only need click handling, so no fragment field
    // receives them.
    view = Utils.findRequiredView(source, R.id.bt_again, "method 'onViewClicked'");
    viewBtAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onViewClicked'");
    viewIvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_submit, "method 'onViewClicked'");
    viewActionSubmit = view;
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
    AiDrawingHomeFragment target = this.target;
    // Clearing target first makes a second unbind fail with an exception instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance stays alive.
    target.mClRootView = null;
    target.mEtDescription = null;
    target.mTvCount = null;
    target.mIvClear = null;
    target.mRvLabel = null;
    target.mRvSubLabel = null;
    target.mRvAllStyle = null;
    target.mRvSubStyle = null;
    target.mLayoutDefault = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtAgain.setOnClickListener(null);
    viewBtAgain = null;
    viewIvAction.setOnClickListener(null);
    viewIvAction = null;
    viewActionSubmit.setOnClickListener(null);
    viewActionSubmit = null;
  }
}
