/*
 * Binds the single waiting image of AiWaitingActivity by id in the constructor and clears it in
 * unbind, which throws if called a second time.
 */
package com.android.xiu.widget.app.welnotia.wait;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;

public class AiWaitingActivity_ViewBinding implements Unbinder {
    private AiWaitingActivity target;

    @UiThread
    public AiWaitingActivity_ViewBinding(AiWaitingActivity target, View source) {
        this.target = target;

        // Fails if iv_waiting is missing from the layout or is not an ImageView.
        target.mIvWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'mIvWaiting'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiWaitingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvWaiting = null;
    }
}
