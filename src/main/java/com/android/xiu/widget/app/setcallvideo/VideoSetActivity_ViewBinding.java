/*
 * Wires VideoSetActivity's views on the UI thread. The constructor looks up each required view in
 * the source view and casts it into the activity's fields. It also hooks four clickable views to
 * the activity's single onClick through debounced listeners, and keeps those views so unbind can
 * detach the listeners. unbind may run only once: it clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.android.xiu.widget.app.setcallvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoSetActivity_ViewBinding implements Unbinder {
    private VideoSetActivity target;

    private View viewAction;

    private View viewContact;

    private View viewMusic;

    private View viewBack;

    @UiThread
    public VideoSetActivity_ViewBinding(final VideoSetActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if its id is missing from source or the
        // view has another type, so the layout must contain all of these ids.
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mLayoutContainer'", RelativeLayout.class);
        target.mLayoutPreview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'mLayoutPreview'", RelativeLayout.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        target.mIvAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'mIvAnswer'", ImageView.class);
        // tv_contact and tv_music_name both fill a field and send clicks to the same onClick, so
        // onClick has to tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'mTvContact' and method 'onClick'");
        target.mTvContact = Utils.castView(view, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        viewContact = view;
        // The debounced listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_music_name, "field 'mTvMusic' and method 'onClick'");
        target.mTvMusic = Utils.castView(view, R.id.tv_music_name, "field 'mTvMusic'", TextView.class);
        viewMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_sure and iv_back are wired for clicks only, and no activity field holds them.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        viewAction = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSetActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutContainer = null;
        target.mLayoutPreview = null;
        target.mTXCloudVideoView = null;
        target.mIvCover = null;
        target.mIvBg = null;
        target.mIvAnswer = null;
        target.mTvContact = null;
        target.mTvMusic = null;

        // Removing each listener drops the anonymous class's captured reference to the activity.
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewMusic.setOnClickListener(null);
        viewMusic = null;
        viewAction.setOnClickListener(null);
        viewAction = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
