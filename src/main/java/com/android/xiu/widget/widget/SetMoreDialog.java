/*
 * Shows a follow-up dialog after an action on a video. It shows a success line chosen by
 * resultType, then either offers another way to apply the video, chosen by setType, or in the 视频失效
 * case shows a single change-video button. The codes and the optional message arrive through the
 * constructor, and initData fills the bound view fields from them, so those fields must already be
 * bound when it runs. The confirm button hands setType to the ActionCallback's onAction unless
 * resultType is -1. Each handled button ends in dismiss, which also calls the callback's dismiss.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import callback.ActionCallback;
import app.util2.Logger;

public class SetMoreDialog extends BaseDialog {

    public static final String TAG = SetMoreDialog.class.getSimpleName();

    /**
     * Code of the action that just succeeded. A value of 0 keeps the default success text and the
     * layout's icon. A value of -1 is displayed like the 设来电秀 case and also stops the confirm
     * button from reporting setType.
     */
    private int resultType;
    /**
     * Code of the further action offered. It picks the button label, icon and message, and it is
     * the value passed to onAction on confirm.
     */
    private int setType;
    private ActionCallback listener;

    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUp;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Replaces tvMessage only in the 视频失效 case. A null or empty value keeps the layout's text.
     */
    private String message;

    public SetMoreDialog(@NonNull Activity activity, int resultType, int setType, String message, ActionCallback listener) {
        super(activity);
        this.resultType = resultType;
        this.setType = setType;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_more;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void dismiss() {
        // The window is closed only while the activity is alive, but the listener is told in
        // either case. Callers therefore get their dismiss callback even when the activity is
        // finishing. Any exception is logged and swallowed.
        try {
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
            }
            if (listener != null) {
                listener.dismiss();
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", TAG + " -> dismiss", e);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        Context context = GlobalApp.getContext();
        String successValue = "收藏成功";
        // A code outside the enum gets the 设来电秀 text but keeps the layout's icon. For example,
        // resultType -1 matches the first branch and gets both the 设来电秀 icon and text, while 0
        // skips the whole block.
        if (resultType != 0) {
            //判断来电秀
            if (resultType == EnumVideoBtnClickType.设来电秀.getValue() || resultType == -1) {
                ivSuccess.setImageResource(R.drawable.icon_set_video_success);
                successValue = "来电秀设置成功";
            } else if (resultType == EnumVideoBtnClickType.设壁纸.getValue()) {
                ivSuccess.setImageResource(R.drawable.icon_set_wallpaper_success);
                successValue = "壁纸设置成功";
            } else if (resultType == EnumVideoBtnClickType.设铃声.getValue()) {
                ivSuccess.setImageResource(R.drawable.icon_set_ring_success);
                successValue = "铃声设置成功";
            } else if (resultType == EnumVideoBtnClickType.设锁屏.getValue()) {
                ivSuccess.setImageResource(R.drawable.icon_set_lock_screen_success);
                successValue = "锁屏设置成功";
            } else {
                successValue = "来电秀设置成功";
            }
        }

        tvSuccess.setText(successValue);


        // The 设来电秀 case changes only the message, so its label and icon come from the layout. A
        // code that matches no branch leaves all three as laid out. Each message is the
        // video_can_also_set_as format with the target's name as its argument.
        if (setType == EnumVideoBtnClickType.设来电秀.getValue()) {
            String messageValue = String.format(context.getString(R.string.video_can_also_set_as), context.getString(R.string.call_show));
            tvMessage.setText(messageValue);
        } else if (setType == EnumVideoBtnClickType.设壁纸.getValue()) {
            tvSet.setText(R.string.set_wallpaper);
            ivSet.setImageResource(R.mipmap.icon_wallpaper_small);
            String messageValue = String.format(context.getString(R.string.video_can_also_set_as), context.getString(R.string.wallpaper));
            tvMessage.setText(messageValue);
        } else if (setType == EnumVideoBtnClickType.设铃声.getValue()) {
            tvSet.setText(R.string.set_ringtone);
            ivSet.setImageResource(R.mipmap.icon_video_small);
            String messageValue = String.format(context.getString(R.string.video_can_also_set_as), context.getString(R.string.video_ringtone));
            tvMessage.setText(messageValue);
        } else if (setType == EnumVideoBtnClickType.设锁屏.getValue()) {
            tvSet.setText(R.string.set_lock_screen);
            ivSet.setImageResource(R.mipmap.icon_lockscreen_small);
            String messageValue = String.format(context.getString(R.string.video_can_also_set_as), context.getString(R.string.lock_screen));
            tvMessage.setText(messageValue);
        } else if (setType == EnumVideoBtnClickType.视频失效.getValue()) {
            // In this case only one action remains: the set icon and the give-up button are
            // hidden, and tv_set is relabelled change_video.
            ivSet.setVisibility(View.GONE);
            tvGiveUp.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                tvMessage.setText(message);
            }
            tvSet.setText(R.string.change_video);
        }

    }

    @Override
    public void show() {
        // Showing is skipped while the activity is null or finishing, and exceptions are logged
        // rather than thrown, so a late call does nothing.
        try {
            if (activity != null && !activity.isFinishing()) {
                super.show();
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", TAG + " -> show", e);
        }
    }

    @OnClick({R.id.tv_go_set, R.id.iv_cancel_search, R.id.id_09c9})
    public void onViewClicked(View view) {
        // Close and give-up only dismiss. Confirm calls onAction before dismiss, so the listener
        // sees onAction first and then its dismiss. With resultType -1 or no listener, confirm
        // only dismisses.
        switch (view.getId()) {
            case R.id.iv_cancel_search:
            case R.id.tv_give_up:
                dismiss();
                break;
            case R.id.tv_go_set:
                if (listener != null) {
                    if (resultType != -1) {
                        listener.onAction(setType);
                    }
                }
                dismiss();
                break;
        }
    }
}
