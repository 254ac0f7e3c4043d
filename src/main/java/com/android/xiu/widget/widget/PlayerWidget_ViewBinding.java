/*
 * Finds the views of a PlayerWidget's layout by resource id, stores each in a field of the widget,
 * and clears those fields again in unbind(). The constructor must run first, on the UI thread, and
 * unbind() may run once, after which the binding holds no widget. Every lookup goes through
 * ButterKnife's Utils, so an id missing from the source view, or a view of the wrong class, stops
 * the constructor with an exception rather than leaving a field null. No listeners are attached
 * here; only references move.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.widget.image.CircleImageView;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.Banner;

public class PlayerWidget_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how unbind() recognises a
   * repeat call.
   */
  private PlayerWidget target;

  /**
   * Takes the widget whose fields are filled and the root view searched for ids. Each field is
   * written directly as target.mX, so those fields must be non-private and reachable from this
   * package.
   */
  @UiThread
  public PlayerWidget_ViewBinding(PlayerWidget target, View source) {
    // If a later lookup throws, the fields assigned before it stay set on the widget; nothing here
    // undoes them.
    this.target = target;

    // findRequiredViewAsType finds the view by id, then casts it to the class given; a missing
    // view or a wrong class raises IllegalStateException, and the third argument, here "field
    // 'mLayoutPlayerContainer'", is the name that message reports.
    target.mLayoutPlayerContainer = Utils.findRequiredViewAsType(source, R.id.layout_player_container, "field 'mLayoutPlayerContainer'", RelativeLayout.class);
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    // Banner is a third-party view class; the cast still applies, so the layout must use that
    // class or a subclass at this id.
    target.mBannerCover = Utils.findRequiredViewAsType(source, R.id.banner_cover, "field 'mBannerCover'", Banner.class);
    // findRequiredView takes no class, so any view type is accepted at this id; only a missing
    // view fails.
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
    target.mTvCollections = Utils.findRequiredViewAsType(source, R.id.tv_collections, "field 'mTvCollections'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvVipUse = Utils.findRequiredViewAsType(source, R.id.iv_vip_use, "field 'mIvVipUse'", ImageView.class);
    target.mIvSimilar = Utils.findRequiredViewAsType(source, R.id.iv_similar, "field 'mIvSimilar'", ImageView.class);
    target.mIvSwitchHd = Utils.findRequiredViewAsType(source, R.id.iv_switch_hd, "field 'mIvSwitchHd'", ImageView.class);
    target.mIvMakeTemplate = Utils.findRequiredViewAsType(source, R.id.iv_make_template, "field 'mIvMakeTemplate'", ImageView.class);
    target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'mLayoutBottomMenu'", ConstraintLayout.class);
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", ConstraintLayout.class);
    target.mTvSetIcShow = Utils.findRequiredViewAsType(source, R.id.tv_set_ic_show, "field 'mTvSetIcShow'", TextView.class);
    target.mLlSetDynamicWallpaper = Utils.findRequiredViewAsType(source, R.id.ll_set_dynamic_wallpaper, "field 'mLlSetDynamicWallpaper'", LinearLayout.class);
    target.mTvSetWallpaper = Utils.findRequiredViewAsType(source, R.id.tv_set_wallpaper, "field 'mTvSetWallpaper'", TextView.class);
    target.mLlSetStaticWallpaper = Utils.findRequiredViewAsType(source, R.id.ll_set_static_wallpaper, "field 'mLlSetStaticWallpaper'", LinearLayout.class);
    // Cast to TextView, so a Button in the layout also passes, since Button extends TextView; the
    // class check only rejects views outside that hierarchy.
    target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, R.id.btn_set_s_wallpaper, "field 'mBtnSetSWallpaper'", TextView.class);
    target.mTvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mTvDownload'", TextView.class);
    target.mTvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'mTvCollection'", TextView.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mTvRingtone = Utils.findRequiredViewAsType(source, R.id.tv_ringtone, "field 'mTvRingtone'", TextView.class);
    target.mTvLockScreen = Utils.findRequiredViewAsType(source, R.id.tv_lock_screen, "field 'mTvLockScreen'", TextView.class);
    target.mTvTextLockScreen = Utils.findRequiredViewAsType(source, R.id.tv_text_lock_screen, "field 'mTvTextLockScreen'", TextView.class);
    target.mIvSkinBg = Utils.findRequiredViewAsType(source, R.id.iv_skin_bg, "field 'mIvSkinBg'", ImageView.class);
    target.mRlSkinSetting = Utils.findRequiredViewAsType(source, R.id.rl_skin_setting, "field 'mRlSkinSetting'", RelativeLayout.class);
    target.mTvSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_skin_progress, "field 'mTvSkinProgress'", TextView.class);
    target.mSeekSkin = Utils.findRequiredViewAsType(source, R.id.seek_skin, "field 'mSeekSkin'", SeekBar.class);
    target.mIvVideoMask = Utils.findRequiredViewAsType(source, R.id.iv_video_mask, "field 'mIvVideoMask'", ImageView.class);
    target.mTvWallpaperAuto = Utils.findRequiredViewAsType(source, R.id.tv_wallpaper_auto, "field 'mTvWallpaperAuto'", TextView.class);
    // Cast to ImageButton, which extends ImageView; a plain ImageView at this id would fail,
    // though the ImageView fields above accept either.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mLayoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'mLayoutOperate'", LinearLayout.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mTvGuideView = Utils.findRequiredViewAsType(source, R.id.tv_guide_view, "field 'mTvGuideView'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'mTvContactName'", TextView.class);
    target.mIvStartPlay = Utils.findRequiredViewAsType(source, R.id.iv_start_play, "field 'mIvStartPlay'", ImageView.class);
    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.mTvAdLogo = Utils.findRequiredViewAsType(source, R.id.tv_ad_logo, "field 'mTvAdLogo'", TextView.class);
    target.mIvOpenVip = Utils.findRequiredViewAsType(source, R.id.iv_open_vip, "field 'mIvOpenVip'", ImageView.class);
    target.mIvAdDownload = Utils.findRequiredViewAsType(source, R.id.iv_ad_download, "field 'mIvAdDownload'", ImageView.class);
    target.mIvAdDownloadClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_download_close, "field 'mIvAdDownloadClose'", ImageView.class);
    target.mTvAdDownloadTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_title, "field 'mTvAdDownloadTitle'", TextView.class);
    target.mTvAdDownloadDesc = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_desc, "field 'mTvAdDownloadDesc'", TextView.class);
    target.mTvAdDownload = Utils.findRequiredViewAsType(source, R.id.tv_ad_download, "field 'mTvAdDownload'", TextView.class);
    target.mLayoutAdDownload = Utils.findRequiredViewAsType(source, R.id.layout_ad_download, "field 'mLayoutAdDownload'", ConstraintLayout.class);
    // CircleImageView is the project's class from the image subpackage; the layout must use it or
    // a subclass here.
    target.mIvCreatorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_creator_avatar, "field 'mIvCreatorAvatar'", CircleImageView.class);
    target.mTvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'mTvCreatorName'", TextView.class);
    target.mIvHotspot = Utils.findRequiredViewAsType(source, R.id.iv_hotspot, "field 'mIvHotspot'", ImageView.class);
    target.mTvHotspot = Utils.findRequiredViewAsType(source, R.id.tv_hotspot, "field 'mTvHotspot'", TextView.class);
    target.mTvHotspotEnd = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_end, "field 'mTvHotspotEnd'", TextView.class);
    target.mTvNorHotspot = Utils.findRequiredViewAsType(source, R.id.tv_nor_hotspot, "field 'mTvNorHotspot'", TextView.class);
    target.mLlNorHotspot = Utils.findRequiredViewAsType(source, R.id.ll_nor_hotspot, "field 'mLlNorHotspot'", LinearLayout.class);
    target.mLayoutCategoryContainer = Utils.findRequiredViewAsType(source, R.id.layout_category_container, "field 'mLayoutCategoryContainer'", RelativeLayout.class);
    // Nothing here sets an adapter or layout manager, and a RecyclerView without a layout manager
    // lays out no children.
    target.mRvCategorys = Utils.findRequiredViewAsType(source, R.id.rv_categorys, "field 'mRvCategorys'", RecyclerView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerWidget target = this.target;
    // target can only be null after an earlier unbind(), because the constructor's first lookup
    // dereferences it, so a repeat call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field marks the binding released; the local copy keeps the widget reachable for
    // the assignments below.
    this.target = null;

    // Clears the fields in the same order the constructor set them, so the widget stops holding
    // these views; widget code that reads one after unbind() gets null.
    target.mLayoutPlayerContainer = null;
    target.mLayoutAdContainer = null;
    target.mIvCover = null;
    target.mBannerCover = null;
    target.mViewSpace = null;
    target.mTvCollections = null;
    target.mTvTitle = null;
    target.mIvVipUse = null;
    target.mIvSimilar = null;
    target.mIvSwitchHd = null;
    target.mIvMakeTemplate = null;
    target.mLayoutBottomMenu = null;
    target.mLayoutOperation = null;
    target.mTvSetIcShow = null;
    target.mLlSetDynamicWallpaper = null;
    target.mTvSetWallpaper = null;
    target.mLlSetStaticWallpaper = null;
    target.mBtnSetSWallpaper = null;
    target.mTvDownload = null;
    target.mTvCollection = null;
    target.mIvCollection = null;
    target.mTvRingtone = null;
    target.mTvLockScreen = null;
    target.mTvTextLockScreen = null;
    target.mIvSkinBg = null;
    target.mRlSkinSetting = null;
    target.mTvSkinProgress = null;
    target.mSeekSkin = null;
    target.mIvVideoMask = null;
    target.mTvWallpaperAuto = null;
    target.mIvBack = null;
    target.mLayoutOperate = null;
    target.mTvHot = null;
    target.mTvGuideView = null;
    target.mTvClose = null;
    target.mTvContactName = null;
    target.mIvStartPlay = null;
    target.mTvAdTitle = null;
    target.mTvAdLogo = null;
    target.mIvOpenVip = null;
    target.mIvAdDownload = null;
    target.mIvAdDownloadClose = null;
    target.mTvAdDownloadTitle = null;
    target.mTvAdDownloadDesc = null;
    target.mTvAdDownload = null;
    target.mLayoutAdDownload = null;
    target.mIvCreatorAvatar = null;
    target.mTvCreatorName = null;
    target.mIvHotspot = null;
    target.mTvHotspot = null;
    target.mTvHotspotEnd = null;
    target.mTvNorHotspot = null;
    target.mLlNorHotspot = null;
    target.mLayoutCategoryContainer = null;
    target.mRvCategorys = null;
    target.mTvComplete = null;
    // Any field added to the constructor needs a matching line here, or the widget keeps that view
    // after unbind().
    target.mTvShare = null;
  }
}
