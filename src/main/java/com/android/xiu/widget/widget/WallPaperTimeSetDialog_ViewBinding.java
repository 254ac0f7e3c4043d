package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beizi.ad.R;

/**
 * Binding for WallPaperTimeSetDialog.
 */
public class WallPaperTimeSetDialog_ViewBinding implements Unbinder {

    @UiThread
    public WallPaperTimeSetDialog_ViewBinding(WallPaperTimeSetDialog target, View source) {
        // tv_one_day must exist and be a TextView. The lookup throws otherwise.
        TextView oneDayView = Utils.castView(Utils.findRequiredView(source, R.id.tv_one_day,
                "field 'mTvOneDay' and method 'onViewClicked'"), R.id.tv_one_day, "field 'mTvOneDay'", TextView.class);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
