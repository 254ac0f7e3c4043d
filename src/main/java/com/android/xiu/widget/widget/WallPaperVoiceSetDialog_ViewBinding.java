/*
 * Attaches debounced listeners to tv_sure and tv_voice_set that pass the tapped view to
 * onViewClicked, which branches by id; no view is stored on the dialog. unbind removes both
 * listeners and works only once.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallPaperVoiceSetDialog_ViewBinding implements Unbinder {
    private WallPaperVoiceSetDialog target;

    /**
     * Held only so unbind can remove their listeners.
     */
    private View viewSure;
    private View viewVoiceSet;

    @UiThread
    public WallPaperVoiceSetDialog_ViewBinding(final WallPaperVoiceSetDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voice_set, "method 'onViewClicked'");
        viewVoiceSet = view;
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
        // Checks and clears the field directly rather than through a local copy, with the same
        // effect: a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The dialog has no bound view fields to null, only these two listeners to detach.
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewVoiceSet.setOnClickListener(null);
        viewVoiceSet = null;
    }
}
