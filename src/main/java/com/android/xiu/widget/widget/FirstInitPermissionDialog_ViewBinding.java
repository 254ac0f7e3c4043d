/*
 * Checks that a FirstInitPermissionDialog layout holds its page container as a ViewPager. The
 * binding keeps no fields, and its unbind throws IllegalStateException on every call.
 */
package com.android.xiu.widget.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

/**
 * 首次安装app的权限申请提示
 *
 */
public class FirstInitPermissionDialog_ViewBinding implements Unbinder {
    @UiThread
    public FirstInitPermissionDialog_ViewBinding(FirstInitPermissionDialog target, View source) {
        // Throws IllegalStateException naming field 'mViewPager' when vp_container is absent or is
        // not a ViewPager.
        ViewPager viewPager = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mViewPager'", ViewPager.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
