/*
 * Offers two video-setting actions, charge video and 微信来电, plus a close button. inflateView shows
 * each action according to RomUtils checks and wires all three views to this dialog. Any click
 * dismisses the dialog first, and the two actions then report an EnumVideoBtnClickType value to
 * the optional listener.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.beizi.ad.R;

import app.device.RomUtils;

public class VideoBtnDialog extends BaseDialogView {
    /**
     * Set from the constructor; nothing shown here reads it.
     */
    private boolean enabled;

    private OnVideoBtnListener listener;

    public interface OnVideoBtnListener {
        void onVideoBtnClick(int type);
    }

    public VideoBtnDialog(Activity activity, boolean enabled, OnVideoBtnListener listener) {
        super(activity);
        this.enabled = enabled;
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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_video_btn, null);

        // The first two branches both show the view, so the 微信来电 action is visible whenever the
        // API level is not below 27, on ColorOS or not, and hidden otherwise.
        if (RomUtils.isColorOs() && !RomUtils.isApiBelow27()) {
            view.findViewById(R.id.tv_set_wechat_call).setVisibility(View.VISIBLE);
        } else if (!RomUtils.isApiBelow27()) {
            view.findViewById(R.id.tv_set_wechat_call).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_set_wechat_call).setVisibility(View.GONE);
        }
        // The charge-video action appears only on Funtouch OS or MIUI.
        if (RomUtils.isFuntouchOs() || RomUtils.isMiui()) {
            view.findViewById(R.id.tv_set_charge_video).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_set_charge_video).setVisibility(View.GONE);
        }
        // Listeners are attached even to views hidden above; a gone view receives no taps.
        view.findViewById(R.id.tv_set_charge_video).setOnClickListener(this);
        view.findViewById(R.id.tv_set_wechat_call).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        return view;
    }

    @Override
    void onViewClicked(View view) {
        // tv_close falls to the default case, so it only dismisses, as any other unmatched id
        // does.
        dismissDialog();
        switch (view.getId()) {
            case R.id.tv_set_charge_video:
                if (listener != null) {
                    listener.onVideoBtnClick(EnumVideoBtnClickType.设充电视频.getValue());
                }
                break;
            case R.id.tv_set_wechat_call:
                if (listener != null) {
                    listener.onVideoBtnClick(EnumVideoBtnClickType.设微信来电.getValue());
                }
                break;
            default:
                break;
        }
    }
}
