/*
 * Binds a VideoAdapter.LocalVideoViewHolder's cover image, title and check box fields to the views
 * under the row's root view, and clears them again on unbind. The constructor fills all three
 * fields at once. unbind nulls them and the held target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class VideoAdapter$LocalVideoViewHolder_ViewBinding implements Unbinder {
    private VideoAdapter.LocalVideoViewHolder target;

    @UiThread
    public VideoAdapter$LocalVideoViewHolder_ViewBinding(VideoAdapter.LocalVideoViewHolder localVideoViewHolder, View rootView) {
        this.target = localVideoViewHolder;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another class;
        // the quoted field name goes into that error message.
        localVideoViewHolder.ivVideoCover = Utils.findRequiredViewAsType(rootView, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
        localVideoViewHolder.tvVideoTitle = Utils.findRequiredViewAsType(rootView, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        localVideoViewHolder.checkBox = Utils.findRequiredViewAsType(rootView, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    }

    @CallSuper
    public void unbind() {
        VideoAdapter.LocalVideoViewHolder localVideoViewHolder = this.target;
        if (localVideoViewHolder != null) {
            this.target = null;
            localVideoViewHolder.ivVideoCover = null;
            localVideoViewHolder.tvVideoTitle = null;
            localVideoViewHolder.checkBox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
