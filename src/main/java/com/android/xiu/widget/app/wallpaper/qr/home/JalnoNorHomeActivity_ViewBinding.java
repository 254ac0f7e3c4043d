/*
 * Binds the home activity's back icon to onViewClicked through a debouncing listener, and unbinds
 * by removing that listener and dropping its references.
 */
package com.android.xiu.widget.app.wallpaper.qr.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class JalnoNorHomeActivity_ViewBinding implements Unbinder {
    private JalnoNorHomeActivity target;

    private View clickedView;

    @UiThread
    public JalnoNorHomeActivity_ViewBinding(JalnoNorHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the icon from calling back into a finished activity.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
