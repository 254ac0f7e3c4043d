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

/**
 * Share and function panel. Every click dismisses it, and the known ids report an EnumShareType
 * value to the listener.
 */
public class ShareDialog extends BaseDialogView {
    private int tabType;
    private Video video;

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
        View view = LayoutInflater.from(getActivity()).inflate(2131427570, null);
        TextView tvMi = view.findViewById(2131233412);
        TextView tvHaoyou = view.findViewById(2131233135);
        TextView tvComputerCall = view.findViewById(2131233618);
        TextView tvSavePhone = view.findViewById(2131233187);
        View viewLayoutDelete = view.findViewById(2131233176);
        // 增加vip功能开关显示
        if (VipFunctionConfig.getInstance().isIndexEnabled(EnumVipFunctionType.设来电秀.getValue())) {
            tvMi.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(2131558634), null, null);
        } else {
            tvMi.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(2131558633), null, null);
        }
        // 增加vip功能开关显示
        if (VipFunctionConfig.getInstance().isIndexEnabled(EnumVipFunctionType.设充电视频.getValue())) {
            tvHaoyou.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(2131558516), null, null);
        } else {
            tvHaoyou.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(2131558515), null, null);
        }
        // 增加vip功能开关显示
        if (VipFunctionConfig.getInstance().isIndexEnabled(EnumVipFunctionType.保存本地.getValue())) {
            tvSavePhone.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(2131558572), null, null);
        } else {
            tvSavePhone.setCompoundDrawablesWithIntrinsicBounds(null, GlobalApp.getContext().getResources().getDrawable(2131558571), null, null);
        }
        View viewWeixin = view.findViewById(2131233613);
        View viewWeixinCircle = view.findViewById(2131233619);
        View viewQq = view.findViewById(2131233360);
        View viewQzone = view.findViewById(2131233364);
        View layoutFunctions = view.findViewById(2131231295);
        View layoutShare = view.findViewById(2131231296);

        // 静态壁纸或图片资源不显示设置类功能
        boolean isImage = tabType == EnumTabType.静态壁纸.getValue()
                || (video != null && video.getType() == EnumCollectQueryType.图片.getValue());

        // Each of these three options needs its ROM check to pass and the content to be non-image.
        tvMi.setVisibility( RomUtils.requiresBackgroundPermission() && !isImage ? View.VISIBLE : View.GONE);
        tvHaoyou.setVisibility( RomUtils.isFuntouchOrMiui() && !isImage ? View.VISIBLE : View.GONE);
        tvComputerCall.setVisibility( RomUtils.isModernNonHarmony() && !isImage ? View.VISIBLE : View.GONE);
        // Save-to-phone is hidden on the seven listed tabs whatever isImage is, and shown on all
        // others.
        tvSavePhone.setVisibility( ((tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.我设置的来电秀.getValue() || tabType == EnumTabType.其他设置.getValue() || tabType == EnumTabType.壁纸.getValue() || tabType == EnumTabType.本地视频.getValue() || tabType == EnumTabType.换配乐.getValue() || tabType == EnumTabType.影集模板.getValue())) ? View.GONE : View.VISIBLE);
        // Delete appears only on the 发布详情 tab.
        viewLayoutDelete.setVisibility(tabType == EnumTabType.发布详情.getValue() ? View.VISIBLE : View.GONE);
        // When all five function options are gone, the whole function row and view 2131233668 are
        // hidden too.
        if (tvMi.getVisibility() == View.GONE
                && tvHaoyou.getVisibility() == View.GONE
                && tvComputerCall.getVisibility() == View.GONE
                && tvSavePhone.getVisibility() == View.GONE
                && viewLayoutDelete.getVisibility() == View.GONE) {
            layoutFunctions.setVisibility(View.GONE);
            view.findViewById(2131233668).setVisibility(View.GONE);
        } else {
            layoutFunctions.setVisibility(View.VISIBLE);
            view.findViewById(2131233668).setVisibility(View.VISIBLE);
        }
        // This runs after the function-row block, so a null video or empty share URL hides
        // 2131233668 even when functions are visible.
        if (video != null && !TextUtils.isEmpty(video.getShareUrl())) {
            layoutShare.setVisibility(View.VISIBLE);
        } else {
            layoutShare.setVisibility(View.GONE);
            view.findViewById(2131233668).setVisibility(View.GONE);
            view.findViewById(2131233430).setVisibility(View.GONE);
        }

        tvMi.setOnClickListener(this);
        tvHaoyou.setOnClickListener(this);
        tvComputerCall.setOnClickListener(this);
        tvSavePhone.setOnClickListener(this);
        viewLayoutDelete.setOnClickListener(this);
        viewWeixin.setOnClickListener(this);
        viewWeixinCircle.setOnClickListener(this);
        viewQq.setOnClickListener(this);
        viewQzone.setOnClickListener(this);
        // This id has no case below, so a click on it only dismisses the dialog.
        view.findViewById(2131233121).setOnClickListener(this);
        return view;
    }

    @Override
    void onViewClicked(View view) {
        // Dismissal comes first for every id, including unmatched ones, before any listener call.
        dismissDialog();
        switch (view.getId()) {
            // Case ids must match the ids looked up in inflateView, or clicks fall to default.
            case 2131233412:
                if (listener != null) {
                    listener.onShare(EnumShareType.来电秀.getValue());
                }
                break;
            case 2131233135:
                if (listener != null) {
                    listener.onShare(EnumShareType.充电视频.getValue());
                }
                break;
            case 2131233618:
                if (listener != null) {
                    listener.onShare(EnumShareType.微信来电.getValue());
                }
                break;
            case 2131233187:
                if (listener != null) {
                    listener.onShare(EnumShareType.保存本地.getValue());
                }
                break;
            case 2131233176:
                if (listener != null) {
                    listener.onShare(EnumShareType.删除.getValue());
                }
                break;
            case 2131233613:
                if (listener != null) {
                    listener.onShare(EnumShareType.微信好友.getValue());
                    // The click event is logged only when a listener is set.
                    EventTracker.logEvent("share_wechat_click", "点击分享到微信好友");
                }
                break;
            case 2131233619:
                if (listener != null) {
                    listener.onShare(EnumShareType.微信朋友圈.getValue());
                    EventTracker.logEvent("share_wechat_zone_click", "点击分享到微信朋友圈");
                }
                break;
            case 2131233360:
                if (listener != null) {
                    listener.onShare(EnumShareType.QQ好友.getValue());
                    EventTracker.logEvent("share_qq_click", "点击分享到QQ好友");
                }
                break;
            case 2131233364:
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
