/*
 * Builds a two-part share sheet: a row of function options and a row of social share targets.
 * inflateView picks VIP or plain icons from VipFunctionConfig, shows each function option
 * according to the ROM checks in RomUtils, the tab type and whether the content is an image, then
 * hides whole rows and the divider when nothing in them is shown. Every click dismisses the sheet
 * and, when a listener is set, maps the view id to an EnumShareType value; the four social targets
 * also log an EventTracker event.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumShareType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVipFunctionType;

import app.analytics.EventTracker;

import app.device.RomUtils;

import app.torbetia.VipFunctionConfig;
import com.dranolin.widget.R;

public class ShareDialog extends BaseDialogView {
    /**
     * Compared against EnumTabType values to decide which options appear.
     */
    private int tabType;
    /**
     * May be null; a null video counts as not an image and hides the share row.
     */
    private Video video;

    /**
     * Optional; when null, clicks only close the sheet.
     */
    private OnShareListener listener;

    public interface OnShareListener {
        void onShare(int type);
    }

    public ShareDialog(Activity activity, int tabType, Video video, OnShareListener listener) {
        super(activity);
        this.tabType = tabType;
        this.video = video;
        this.listener = listener;
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View inflateView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        TextView tvMi = view.findViewById(R.id.tv_set_ic_show);
        TextView tvHaoyou = view.findViewById(R.id.tv_haoyou);
        TextView tvComputerCall = view.findViewById(R.id.tv_wechat_video);
        TextView tvSavePhone = view.findViewById(R.id.tv_save_phone);
        View viewLayoutDelete = view.findViewById(R.id.view_layout_delete);
        // 增加vip功能开关显示
        if (VipFunctionConfig.getInstance().isIndexEnabled(EnumVipFunctionType.设来电秀.getValue())) {
            tvMi.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_ic_show_middle_vip), null, null);
        } else {
            tvMi.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_ic_show_middle), null, null);
        }
        // 增加vip功能开关显示
        if (VipFunctionConfig.getInstance().isIndexEnabled(EnumVipFunctionType.设充电视频.getValue())) {
            tvHaoyou.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_charge_video_vip), null, null);
        } else {
            tvHaoyou.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_charge_video), null, null);
        }
        // 增加vip功能开关显示
        if (VipFunctionConfig.getInstance().isIndexEnabled(EnumVipFunctionType.保存本地.getValue())) {
            tvSavePhone.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_download_save_vip), null, null);
        } else {
            tvSavePhone.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_download_save), null, null);
        }
        // These four social views and the cancel button have no visibility rules here and keep
        // their layout visibility.
        View viewWeixin = view.findViewById(R.id.tv_wechat);
        View viewWeixinCircle = view.findViewById(R.id.tv_wechat_zone);
        View viewQq = view.findViewById(R.id.tv_qq);
        View viewQzone = view.findViewById(R.id.tv_qq_zone);
        View layoutFunctions = view.findViewById(R.id.layout_functions);
        View layoutShare = view.findViewById(R.id.layout_share);

        // 静态壁纸或图片资源不显示设置类功能
        boolean isImage = tabType == EnumTabType.静态壁纸.getValue()
                || (video != null && video.getType() == EnumCollectQueryType.图片.getValue());

        // The first three options each need their own RomUtils check to pass and the content to be
        // non-image; for example, an image on a device that passes requiresBackgroundPermission
        // still hides tvMi.
        tvMi.setVisibility( RomUtils.requiresBackgroundPermission() && !isImage ? View.VISIBLE : View.GONE);
        tvHaoyou.setVisibility( RomUtils.isFuntouchOrMiui() && !isImage ? View.VISIBLE : View.GONE);
        tvComputerCall.setVisibility( RomUtils.isModernNonHarmony() && !isImage ? View.VISIBLE : View.GONE);
        // Save-to-phone depends only on the tab: any of these seven tab types hides it, and every
        // other tab shows it.
        tvSavePhone.setVisibility( ((tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.我设置的来电秀.getValue() || tabType == EnumTabType.其他设置.getValue() || tabType == EnumTabType.壁纸.getValue() || tabType == EnumTabType.本地视频.getValue() || tabType == EnumTabType.换配乐.getValue() || tabType == EnumTabType.影集模板.getValue())) ? View.GONE : View.VISIBLE);
        // Delete appears only on the 发布详情 tab.
        viewLayoutDelete.setVisibility(tabType == EnumTabType.发布详情.getValue() ? View.VISIBLE : View.GONE);
        // When all five function options are gone, the whole function row and view R.id.view_1 are
        // hidden too.
        if (tvMi.getVisibility() == View.GONE
                && tvHaoyou.getVisibility() == View.GONE
                && tvComputerCall.getVisibility() == View.GONE
                && tvSavePhone.getVisibility() == View.GONE
                && viewLayoutDelete.getVisibility() == View.GONE) {
            layoutFunctions.setVisibility(View.GONE);
            view.findViewById(R.id.view_1).setVisibility(View.GONE);
        } else {
            layoutFunctions.setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_1).setVisibility(View.VISIBLE);
        }
        // This runs after the function-row block, so a null video or empty share URL hides
        // R.id.view_1 even when functions are visible.
        if (video != null && !TextUtils.isEmpty(video.getShareUrl())) {
            layoutShare.setVisibility(View.VISIBLE);
        } else {
            layoutShare.setVisibility(View.GONE);
            view.findViewById(R.id.view_1).setVisibility(View.GONE);
            view.findViewById(R.id.tv_share_title).setVisibility(View.GONE);
        }

        // Every option gets a listener even when hidden; a gone view cannot be tapped, so this is
        // harmless.
        tvMi.setOnClickListener(this);
        tvHaoyou.setOnClickListener(this);
        tvComputerCall.setOnClickListener(this);
        tvSavePhone.setOnClickListener(this);
        viewLayoutDelete.setOnClickListener(this);
        viewWeixin.setOnClickListener(this);
        viewWeixinCircle.setOnClickListener(this);
        viewQq.setOnClickListener(this);
        viewQzone.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    void onViewClicked(View view) {
        // The sheet closes before the id switch, so cancel and any unmatched id just dismiss.
        dismissDialog();
        switch (view.getId()) {
            // Each case turns its view id into one EnumShareType value; the listener decides what
            // that type does.
            case R.id.tv_set_ic_show:
                if (listener != null) {
                    listener.onShare(EnumShareType.来电秀.getValue());
                }
                break;
            case R.id.tv_haoyou:
                if (listener != null) {
                    listener.onShare(EnumShareType.充电视频.getValue());
                }
                break;
            case R.id.tv_wechat_video:
                if (listener != null) {
                    listener.onShare(EnumShareType.微信来电.getValue());
                }
                break;
            case R.id.tv_save_phone:
                if (listener != null) {
                    listener.onShare(EnumShareType.保存本地.getValue());
                }
                break;
            case R.id.view_layout_delete:
                if (listener != null) {
                    listener.onShare(EnumShareType.删除.getValue());
                }
                break;
            case R.id.tv_wechat:
                if (listener != null) {
                    listener.onShare(EnumShareType.微信好友.getValue());
                    // The tracking event is logged only inside the null check, so share clicks are
                    // recorded only when a listener exists.
                    EventTracker.logEvent("share_wechat_click", "点击分享到微信好友");
                }
                break;
            case R.id.tv_wechat_zone:
                if (listener != null) {
                    listener.onShare(EnumShareType.微信朋友圈.getValue());
                    EventTracker.logEvent("share_wechat_zone_click", "点击分享到微信朋友圈");
                }
                break;
            case R.id.tv_qq:
                if (listener != null) {
                    listener.onShare(EnumShareType.QQ好友.getValue());
                    EventTracker.logEvent("share_qq_click", "点击分享到QQ好友");
                }
                break;
            case R.id.tv_qq_zone:
                if (listener != null) {
                    listener.onShare(EnumShareType.QQ空间.getValue());
                    EventTracker.logEvent("share_qq_zone_click", "点击分享到QQ空间");
                }
                break;
            default:
                break;
        }
    }
}
