/*
 * Wires a VideoPlayDialog to its inflated layout. The constructor looks up the video view and the
 * close button in source, stores the video view on the dialog, and routes debounced taps on the
 * close button to onViewClicked. unbind reverses this and can succeed only once per binding.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayDialog_ViewBinding implements Unbinder {
    private VideoPlayDialog target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View viewClose;

    @UiThread
    public VideoPlayDialog_ViewBinding(final VideoPlayDialog target, View source) {
        this.target = target;

        View view;
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above and throws.
        this.target = null;

        target.mTXCloudVideoView = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
