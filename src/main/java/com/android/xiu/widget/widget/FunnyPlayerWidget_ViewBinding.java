/*
 * Butter Knife binding for FunnyPlayerWidget. It looks up every view the widget uses in the given
 * source tree and assigns each to the matching field on the widget, and unbind later sets all
 * those fields back to null. No click listeners are installed here, so the widget wires any
 * interaction itself. Each field filled in the constructor has a matching null assignment in
 * unbind, and that pairing must hold when views are added or removed. unbind can succeed only once
 * per binding.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;

public class FunnyPlayerWidget_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the widget's fields. null after the first unbind.
     */
    private FunnyPlayerWidget target;

    @UiThread
    public FunnyPlayerWidget_ViewBinding(FunnyPlayerWidget target, View source) {
        // Stored before any lookup, so if a lookup throws part way through, target is set and only
        // the earlier fields are filled.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view is not of the given class. A bad layout therefore fails at the first
        // such line.
        target.mLayoutPlayerContainer = Utils.findRequiredViewAsType(source, R.id.layout_player_container, "field 'mLayoutPlayerContainer'", RelativeLayout.class);
        target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", FrameLayout.class);
        // The cover image and the chat images further down are typed as SimpleDraweeView, so the
        // layout must use that view class for these ids.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        // The operation area is bound as a ConstraintLayout, and the bottom menu as a
        // LinearLayout.
        target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'mLayoutOperation'", ConstraintLayout.class);
        target.mLayoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'mLayoutBottomMenu'", LinearLayout.class);
        // Lookups from here down to the ad views are plain TextView, ImageView and RelativeLayout
        // children, each cast to the class shown.
        target.mTvGestureSet = Utils.findRequiredViewAsType(source, R.id.tv_gesture_set, "field 'mTvGestureSet'", TextView.class);
        target.mIvAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
        target.mIvAddVideoHint = Utils.findRequiredViewAsType(source, R.id.iv_add_video_hint, "field 'mIvAddVideoHint'", ImageView.class);
        // The setting block: mLayoutSetting contains the time selector, the sound switch and the
        // two side buttons that follow.
        target.mLayoutSetting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'mLayoutSetting'", RelativeLayout.class);
        // These lookups are matched by id and checked by class only; the order has no effect on
        // the result apart from which failure is reported first.
        target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
        target.mIvSwitchVoice = Utils.findRequiredViewAsType(source, R.id.iv_switch_voice, "field 'mIvSwitchVoice'", ImageView.class);
        target.mTvSetLeft = Utils.findRequiredViewAsType(source, R.id.tv_set_left, "field 'mTvSetLeft'", TextView.class);
        target.mTvSetRight = Utils.findRequiredViewAsType(source, R.id.tv_set_right, "field 'mTvSetRight'", TextView.class);
        // mBtnSetSWallpaper is bound as a TextView, not a Button, so the layout view for
        // btn_set_wallpaper must be a TextView or a subclass of it.
        target.mBtnSetSWallpaper = Utils.findRequiredViewAsType(source, R.id.btn_set_wallpaper, "field 'mBtnSetSWallpaper'", TextView.class);
        target.mLlDownLoadAvatar = Utils.findRequiredViewAsType(source, R.id.ll_down_load_avatar, "field 'mLlDownLoadAvatar'", LinearLayout.class);
        // The skin controls: a background image, its container, a SeekBar and the TextView beside
        // it.
        target.mIvSkinBg = Utils.findRequiredViewAsType(source, R.id.iv_skin_bg, "field 'mIvSkinBg'", ImageView.class);
        target.mRlSkinSetting = Utils.findRequiredViewAsType(source, R.id.rl_skin_setting, "field 'mRlSkinSetting'", RelativeLayout.class);
        // Bound as SeekBar, so the widget can read and set its progress through this field.
        target.mSbSkin = Utils.findRequiredViewAsType(source, R.id.sb_skin, "field 'mSbSkin'", SeekBar.class);
        target.mTvSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_skin_progress, "field 'mTvSkinProgress'", TextView.class);
        // Two TextViews that the widget uses as separate apply buttons.
        target.mTvApplyWeChat = Utils.findRequiredViewAsType(source, R.id.tv_apply_wechat, "field 'mTvApplyWeChat'", TextView.class);
        target.mTvApplyQQ = Utils.findRequiredViewAsType(source, R.id.tv_apply_qq, "field 'mTvApplyQQ'", TextView.class);
        // Preview image bound as a plain ImageView.
        target.mIvFunnyPreview = Utils.findRequiredViewAsType(source, R.id.iv_funny_preview, "field 'mIvFunnyPreview'", ImageView.class);
        // The time-wallpaper group: a container, an image and four TextViews, one each for
        // tv_morning, tv_day, tv_evening and tv_night.
        target.mRlTimeWallpaper = Utils.findRequiredViewAsType(source, R.id.rl_time_wallpaper, "field 'mRlTimeWallpaper'", RelativeLayout.class);
        target.mIvTimeWallpaper = Utils.findRequiredViewAsType(source, R.id.iv_time_wallpaper, "field 'mIvTimeWallpaper'", ImageView.class);
        target.mTvMorning = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'mTvMorning'", TextView.class);
        target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
        target.mTvEvening = Utils.findRequiredViewAsType(source, R.id.tv_evening, "field 'mTvEvening'", TextView.class);
        target.mTvNight = Utils.findRequiredViewAsType(source, R.id.tv_night, "field 'mTvNight'", TextView.class);
        // mIvBack must be an ImageButton, while mIvSettings is typed as TextView despite its
        // prefix. A layout using another class for either id fails here.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
        target.mIvSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'mIvSettings'", TextView.class);
        // The ad views start here: a title and a logo text, then a download row inside
        // layout_ad_download.
        target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
        target.mTvAdLogo = Utils.findRequiredViewAsType(source, R.id.tv_ad_logo, "field 'mTvAdLogo'", TextView.class);
        // The download row's icon, close icon, title, description and action text, each looked up
        // individually.
        target.mIvAdDownload = Utils.findRequiredViewAsType(source, R.id.iv_ad_download, "field 'mIvAdDownload'", ImageView.class);
        target.mIvAdDownloadClose = Utils.findRequiredViewAsType(source, R.id.iv_ad_download_close, "field 'mIvAdDownloadClose'", ImageView.class);
        target.mTvAdDownloadTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_title, "field 'mTvAdDownloadTitle'", TextView.class);
        target.mTvAdDownloadDesc = Utils.findRequiredViewAsType(source, R.id.tv_ad_download_desc, "field 'mTvAdDownloadDesc'", TextView.class);
        target.mTvAdDownload = Utils.findRequiredViewAsType(source, R.id.tv_ad_download, "field 'mTvAdDownload'", TextView.class);
        // The container of the download row is a ConstraintLayout, like layout_operation.
        target.mLayoutAdDownload = Utils.findRequiredViewAsType(source, R.id.layout_ad_download, "field 'mLayoutAdDownload'", ConstraintLayout.class);
        // The gesture area: its RelativeLayout, the GestureLockViewGroup inside it, and a state
        // TextView.
        target.mRlGesture = Utils.findRequiredViewAsType(source, R.id.rl_gesture, "field 'mRlGesture'", RelativeLayout.class);
        // Bound with the class from com.bz.gesturelock, so the layout must declare that exact view
        // type for gesture_lock_view_group.
        target.mGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.gesture_lock_view_group, "field 'mGestureLockViewGroup'", GestureLockViewGroup.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // The group-chat block: a container, then a background, an avatar and three top images,
        // all SimpleDraweeView.
        target.mRlWeChatGroup = Utils.findRequiredViewAsType(source, R.id.rl_wechat_group, "field 'mRlWeChatGroup'", RelativeLayout.class);
        target.mSdvChatBg = Utils.findRequiredViewAsType(source, R.id.sdv_chat_bg, "field 'mSdvChatBg'", SimpleDraweeView.class);
        target.mSdvChatAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_chat_avatar, "field 'mSdvChatAvatar'", SimpleDraweeView.class);
        target.mSdvChatTop1 = Utils.findRequiredViewAsType(source, R.id.sdv_chat_top1, "field 'mSdvChatTop1'", SimpleDraweeView.class);
        target.mSdvChatTop2 = Utils.findRequiredViewAsType(source, R.id.sdv_chat_top2, "field 'mSdvChatTop2'", SimpleDraweeView.class);
        target.mSdvChatTop3 = Utils.findRequiredViewAsType(source, R.id.sdv_chat_top3, "field 'mSdvChatTop3'", SimpleDraweeView.class);
        // Last lookup. If it succeeds, every field on the widget is set.
        target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'mTvCourse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the widget's fields can still be cleared after this.target is
        // nulled.
        FunnyPlayerWidget target = this.target;
        // Guards against a second unbind: target is null only after an earlier successful call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that a repeated call throws before any field is touched.
        this.target = null;

        // The fields are cleared in the same order as they were bound. The widget then holds no
        // references to these views, and its code must not use them after unbind.
        target.mLayoutPlayerContainer = null;
        target.mLayoutAdContainer = null;
        target.mIvCover = null;
        target.mLayoutOperation = null;
        target.mLayoutBottomMenu = null;
        target.mTvGestureSet = null;
        target.mIvAddVideo = null;
        target.mIvAddVideoHint = null;
        target.mLayoutSetting = null;
        target.mTvSelectTime = null;
        target.mIvSwitchVoice = null;
        target.mTvSetLeft = null;
        target.mTvSetRight = null;
        target.mBtnSetSWallpaper = null;
        target.mLlDownLoadAvatar = null;
        target.mIvSkinBg = null;
        target.mRlSkinSetting = null;
        target.mSbSkin = null;
        target.mTvSkinProgress = null;
        target.mTvApplyWeChat = null;
        target.mTvApplyQQ = null;
        target.mIvFunnyPreview = null;
        target.mRlTimeWallpaper = null;
        target.mIvTimeWallpaper = null;
        target.mTvMorning = null;
        target.mTvDay = null;
        target.mTvEvening = null;
        target.mTvNight = null;
        target.mIvBack = null;
        target.mIvSettings = null;
        target.mTvAdTitle = null;
        target.mTvAdLogo = null;
        target.mIvAdDownload = null;
        target.mIvAdDownloadClose = null;
        target.mTvAdDownloadTitle = null;
        target.mTvAdDownloadDesc = null;
        target.mTvAdDownload = null;
        target.mLayoutAdDownload = null;
        target.mRlGesture = null;
        target.mGestureLockViewGroup = null;
        target.mTvState = null;
        target.mRlWeChatGroup = null;
        target.mSdvChatBg = null;
        target.mSdvChatAvatar = null;
        target.mSdvChatTop1 = null;
        target.mSdvChatTop2 = null;
        target.mSdvChatTop3 = null;
        // Matches the last lookup in the constructor. A new binding needs a line both there and
        // here.
        target.mTvCourse = null;
    }
}
