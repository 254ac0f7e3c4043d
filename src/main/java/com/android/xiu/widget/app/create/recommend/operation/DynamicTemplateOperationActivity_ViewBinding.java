/*
 * Connects the views of DynamicTemplateOperationActivity's layout to its fields and click handler
 * as a ButterKnife Unbinder. The constructor looks up each view by id in source and stores the
 * typed ones into the activity's fields. It gives each clickable view a DebouncingOnClickListener
 * that calls target.onViewClicked, and keeps click-only views in private fields. unbind is meant
 * to run once after construction: it nulls the activity fields, detaches every listener and drops
 * the stored views, and a second call throws IllegalStateException.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

import org.libpag.PAGView;

public class DynamicTemplateOperationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null here as already unbound.
   */
  private DynamicTemplateOperationActivity target;

  /**
   * Each private View field holds a view with a listener attached, so unbind can remove it; the
   * names do not follow the ids, for example viewOriginImage holds tv_save_album.
   */
  private View viewClickBack;

  private View viewWeChatSkin;

  private View viewTextLockScreen;

  private View viewOriginImage;

  private View viewMatteImage;

  private View viewModifyImage;

  private View viewRenderImage;

  /**
   * Must run on the UI thread because it attaches listeners to live views.
   */
  @UiThread
  public DynamicTemplateOperationActivity_ViewBinding(final DynamicTemplateOperationActivity target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if rl_group is missing or not a RelativeLayout, and
    // quotes the description string in the message.
    target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    // This view is needed both as a field and for its click, so it is found once, then cast into
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin' and method 'onViewClicked'");
    target.mTvWeChatSkin = Utils.castView(view, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin'", TextView.class);
    viewWeChatSkin = view;
    // Every listener here calls the same onViewClicked with the clicked view, so the activity must
    // branch on that view. DebouncingOnClickListener ignores clicks on any bound view until the
    // reset it posts after a click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen' and method 'onViewClicked'");
    target.mTvTextLockScreen = Utils.castView(view, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen'", TextView.class);
    viewTextLockScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_image, "field 'mLlModifyImage' and method 'onViewClicked'");
    target.mLlModifyImage = Utils.castView(view, R.id.ll_modify_image, "field 'mLlModifyImage'", LinearLayout.class);
    viewModifyImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPAGView = Utils.findRequiredViewAsType(source, R.id.pag_view, "field 'mPAGView'", PAGView.class);
    // iv_back and the three views below only have click handlers and no activity field, so only
    // the private reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewClickBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_album, "method 'onViewClicked'");
    viewOriginImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_wallpage, "method 'onViewClicked'");
    viewMatteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_lock_screen, "method 'onViewClicked'");
    viewRenderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicTemplateOperationActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlGroup = null;
    target.mTvWeChatSkin = null;
    target.mTvTextLockScreen = null;
    target.mLlModifyImage = null;
    target.mPAGView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewWeChatSkin.setOnClickListener(null);
    viewWeChatSkin = null;
    viewTextLockScreen.setOnClickListener(null);
    viewTextLockScreen = null;
    viewModifyImage.setOnClickListener(null);
    viewModifyImage = null;
    viewClickBack.setOnClickListener(null);
    viewClickBack = null;
    viewOriginImage.setOnClickListener(null);
    viewOriginImage = null;
    viewMatteImage.setOnClickListener(null);
    viewMatteImage = null;
    viewRenderImage.setOnClickListener(null);
    viewRenderImage = null;
  }
}
