/*
 * Butter Knife binding for the home fragment: the constructor looks up its app bar, function list
 * and header by id and stores them on the fragment, and unbind clears them again.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.xiu.widget.R;
import com.google.android.material.appbar.AppBarLayout;

public class WidgetHomeFragment_ViewBinding implements Unbinder {
    private WidgetHomeFragment target;

    @UiThread
    public WidgetHomeFragment_ViewBinding(WidgetHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name is used in that error message.
        target.mLayoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'mLayoutAppBar'", AppBarLayout.class);
        target.mRvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'mRvFunction'", RecyclerView.class);
        target.mHeadFunction = Utils.findRequiredViewAsType(source, R.id.head_function, "field 'mHeadFunction'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WidgetHomeFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutAppBar = null;
        target.mRvFunction = null;
        target.mHeadFunction = null;
    }
}
