/*
 * Binds SkinRestoreCourseActivity's tip text view and sends clicks on the back icon to
 * onViewClicked through a debounced listener. unbind may run only once; it clears the field and
 * removes that listener.
 */
package com.android.xiu.widget.app.setskin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class SkinRestoreCourseActivity_ViewBinding implements Unbinder {
    private SkinRestoreCourseActivity target;

    private View viewBack;

    @UiThread
    public SkinRestoreCourseActivity_ViewBinding(final SkinRestoreCourseActivity target,
                                                 View source) {
        this.target = target;

        View view;
        // Throws if tv_tip or iv_back is missing from source, or if tv_tip is not a TextView.
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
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
        SkinRestoreCourseActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;

        // Detaching the listener releases the anonymous class's reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
