/*
 * Connects the views of TemplateOperationActivity's layout to its fields and click handler as a
 * ButterKnife Unbinder. The constructor resolves each view by id from source. Typed views go into
 * the activity's fields, and the clickable ones get a DebouncingOnClickListener that calls
 * target.onViewClicked(v). Click-only views are kept in private fields so their listeners can be
 * removed later. unbind reverses this and may run only once; after that target is null and a
 * second call throws IllegalStateException.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class TemplateOperationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its only guard against a second
   * call.
   */
  private TemplateOperationActivity target;

  /**
   * These nine fields hold only views that got a listener, so unbind can detach it. The names do
   * not follow the ids: viewOriginImage holds tv_download, viewMatteImage tv_background,
   * viewRenderImage tv_go_home and viewDeleteImg iv_close_image.
   */
  private View viewClickBack;

  private View viewWeChatSkin;

  private View viewTextLockScreen;

  private View viewModifyImage;

  private View viewModifyText;

  private View viewOriginImage;

  private View viewMatteImage;

  private View viewRenderImage;

  private View viewDeleteImg;

  /**
   * Must run on the UI thread, since it reads the view tree and sets listeners on live views.
   */
  @UiThread
  public TemplateOperationActivity_ViewBinding(final TemplateOperationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout missing rl_group fails here rather than later with a null field.
    target.mRlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    // Views that are both fields and click targets are found once, then cast with castView so that
    // a type mismatch names the field.
    view = Utils.findRequiredView(source, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin' and method 'onViewClicked'");
    target.mTvWeChatSkin = Utils.castView(view, R.id.tv_we_chat_skin, "field 'mTvWeChatSkin'", TextView.class);
    viewWeChatSkin = view;
    // All the listeners call one onViewClicked and pass the clicked view, so the activity tells
    // them apart by that view. After a click, the debouncing listener drops further clicks on any
    // bound view until its posted reset has run.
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
    view = Utils.findRequiredView(source, R.id.ll_modify_text, "field 'mLlModifyText' and method 'onViewClicked'");
    target.mLlModifyText = Utils.castView(view, R.id.ll_modify_text, "field 'mLlModifyText'", LinearLayout.class);
    viewModifyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get fields but no listener, so unbind only nulls their fields and keeps no
    // private reference.
    target.mRlChangeImage = Utils.findRequiredViewAsType(source, R.id.rl_change_image, "field 'mRlChangeImage'", RelativeLayout.class);
    target.mTvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTvChangeTitle'", TextView.class);
    target.mRvSelectImage = Utils.findRequiredViewAsType(source, R.id.rv_select_image, "field 'mRvSelectImage'", RecyclerView.class);
    target.mRvModifyText = Utils.findRequiredViewAsType(source, R.id.rv_modify_text, "field 'mRvModifyText'", RecyclerView.class);
    // From here on the views have click handlers only, with no activity field; for each, a private
    // reference is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewClickBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    viewOriginImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_background, "method 'onViewClicked'");
    viewMatteImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onViewClicked'");
    viewRenderImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_close_image is the last listener attached; unbind detaches it last as well.
    view = Utils.findRequiredView(source, R.id.iv_close_image, "method 'onViewClicked'");
    viewDeleteImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as the CallSuper annotation requires, or the
   * fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    TemplateOperationActivity target = this.target;
    // The check runs before any field is touched, so a second call throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields the constructor assigned are nulled; the click-only views never had
    // activity fields.
    target.mRlGroup = null;
    target.mTvWeChatSkin = null;
    target.mTvTextLockScreen = null;
    target.mLlModifyImage = null;
    target.mLlModifyText = null;
    target.mRlChangeImage = null;
    target.mTvChangeTitle = null;
    target.mRvSelectImage = null;
    target.mRvModifyText = null;

    // Each listener is removed before its reference is dropped, which breaks the link from the
    // view back to the activity captured in the anonymous listener.
    viewWeChatSkin.setOnClickListener(null);
    viewWeChatSkin = null;
    viewTextLockScreen.setOnClickListener(null);
    viewTextLockScreen = null;
    viewModifyImage.setOnClickListener(null);
    viewModifyImage = null;
    viewModifyText.setOnClickListener(null);
    viewModifyText = null;
    viewClickBack.setOnClickListener(null);
    viewClickBack = null;
    viewOriginImage.setOnClickListener(null);
    viewOriginImage = null;
    viewMatteImage.setOnClickListener(null);
    viewMatteImage = null;
    viewRenderImage.setOnClickListener(null);
    viewRenderImage = null;
    viewDeleteImg.setOnClickListener(null);
    viewDeleteImg = null;
  }
}
