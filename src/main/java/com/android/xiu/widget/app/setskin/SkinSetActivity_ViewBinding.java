/*
 * Binds SkinSetActivity's views on the UI thread. Five display views (background image, cover,
 * video view, seek bar and progress text) go into fields, and five clickable views send taps to
 * the activity's single onClick through debounced listeners; two of the clickable views also fill
 * fields. unbind may run only once: it nulls each field and detaches each listener, and a second
 * call throws.
 */
package com.android.xiu.widget.app.setskin;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SkinSetActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null check is what rejects a second call.
     */
    private SkinSetActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the names do not follow the
     * ids, for example viewStartClear holds btn_set_skin and viewAction holds iv_settings.
     */
    private View viewStartClear;

    private View viewApplyWeChat;

    private View viewApplyQQ;

    private View viewBack;

    private View viewAction;

    @UiThread
    public SkinSetActivity_ViewBinding(final SkinSetActivity target,
                                       View source) {
        this.target = target;

        View view;
        // Each lookup throws with its quoted description if its id is missing from source or the
        // view has another type, so the layout must provide all ten ids.
        target.mIvSkinBg = Utils.findRequiredViewAsType(source, R.id.iv_skin_bg, "field 'mIvSkinBg'", ImageView.class);
        // iv_cover must be a SimpleDraweeView here, unlike the ImageView bound under the same id
        // on the video setting screen.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mSbSkin = Utils.findRequiredViewAsType(source, R.id.sb_skin, "field 'mSbSkin'", SeekBar.class);
        target.mTvSkinProgress = Utils.findRequiredViewAsType(source, R.id.tv_skin_progress, "field 'mTvSkinProgress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_wechat, "field 'mTvApplyWeChat' and method 'onClick'");
        target.mTvApplyWeChat = Utils.castView(view, R.id.tv_apply_wechat, "field 'mTvApplyWeChat'", TextView.class);
        viewApplyWeChat = view;
        // All five listeners call the same onClick, so the activity must dispatch on v's id;
        // debouncing drops a click that arrives before clicks are re-enabled after the previous
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_qq, "field 'mTvApplyQQ' and method 'onClick'");
        target.mTvApplyQQ = Utils.castView(view, R.id.tv_apply_qq, "field 'mTvApplyQQ'", TextView.class);
        viewApplyQQ = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_set_skin, iv_back and iv_settings are wired for clicks only, with no activity field.
        view = Utils.findRequiredView(source, R.id.btn_set_skin, "method 'onClick'");
        viewStartClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onClick'");
        viewAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvSkinBg = null;
        target.mIvCover = null;
        target.mTXCloudVideoView = null;
        target.mSbSkin = null;
        target.mTvSkinProgress = null;
        target.mTvApplyWeChat = null;
        target.mTvApplyQQ = null;

        // Removing the listeners releases their captured reference to the activity.
        viewApplyWeChat.setOnClickListener(null);
        viewApplyWeChat = null;
        viewApplyQQ.setOnClickListener(null);
        viewApplyQQ = null;
        viewStartClear.setOnClickListener(null);
        viewStartClear = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
    }
}
