/*
 * Looks up the required view with id tv_set under the given root and attaches a debounced click
 * listener to it; the dialog argument is never stored, and unbind always throws
 * IllegalStateException.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class DetailDescribeDialog_ViewBinding implements Unbinder {
    @UiThread
    public DetailDescribeDialog_ViewBinding(DetailDescribeDialog dialog, View view) {
        // Throws IllegalStateException if the layout has no tv_set view.
        clickView = Utils.findRequiredView(view, R.id.tv_set, "method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                throw null;
            }
        });
    }

    private View clickView;

    @CallSuper
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
