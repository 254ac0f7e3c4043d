/*
 * Looks up the cover, title row and title text views of a VideoAdapter.VideoViewHolder under its
 * root view, stores them in the holder's fields, and releases them on unbind. The cover is bound
 * as a Fresco SimpleDraweeView, so the layout's iv_video_cover must be of that type or the lookup
 * throws. unbind clears the target first, so a second call ends in IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.VideoViewHolder target;

    @UiThread
    public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder videoViewHolder, View rootView) {
        this.target = videoViewHolder;
        videoViewHolder.ivVideoCover = Utils.findRequiredViewAsType(rootView, R.id.iv_video_cover, "field 'ivVideoCover'", SimpleDraweeView.class);
        videoViewHolder.llTitle = Utils.findRequiredViewAsType(rootView, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        videoViewHolder.tvVideoTitle = Utils.findRequiredViewAsType(rootView, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        VideoAdapter.VideoViewHolder videoViewHolder = this.target;
        if (videoViewHolder != null) {
            this.target = null;
            videoViewHolder.ivVideoCover = null;
            videoViewHolder.llTitle = null;
            videoViewHolder.tvVideoTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
