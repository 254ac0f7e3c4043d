/*
 * Binds the wallpaper timer dialog to its layout. Six TextViews are looked up, cast and stored on
 * the dialog. Those six plus the close view are gathered in views, and each gets its own debounced
 * listener that calls onViewClicked. unbind clears the six fields and every listener in views, and
 * may run only once.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class WallPaperTimeSetDialog_ViewBinding implements Unbinder {
    private WallPaperTimeSetDialog target;

    /**
     * Holds seven entries: the six stored TextViews followed by tv_close, which has no field on
     * the dialog.
     */
    private View[] views;

    @UiThread
    public WallPaperTimeSetDialog_ViewBinding(final WallPaperTimeSetDialog target, View source) {
        // findRequiredView fails when tv_one_day is missing, and castView fails when it is not a
        // TextView; the id and field name go into those error messages.
        TextView oneDayView = Utils.castView(Utils.findRequiredView(source, R.id.tv_one_day,
                "field 'mTvOneDay' and method 'onViewClicked'"), R.id.tv_one_day, "field 'mTvOneDay'", TextView.class);
        this.target = target;
        target.mTvOneDay = oneDayView;
        target.mTvOneHour = bindClick(target, source, R.id.tv_one_hour, "mTvOneHour");
        target.mTvTenMinutes = bindClick(target, source, R.id.tv_ten_minutes, "mTvTenMinutes");
        target.mTvFiveMinutes = bindClick(target, source, R.id.tv_five_minutes, "mTvFiveMinutes");
        target.mTvPlayOrder = bindClick(target, source, R.id.tv_play_order, "mTvPlayOrder");
        target.mTvPlayRandom = bindClick(target, source, R.id.tv_play_random, "mTvPlayRandom");
        views = new View[]{oneDayView, target.mTvOneHour, target.mTvTenMinutes, target.mTvFiveMinutes,
                target.mTvPlayOrder, target.mTvPlayRandom,
                Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'")};
        for (View view : views) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    /**
     * Same lookup and cast as for tv_one_day, with the field name built into the descriptions,
     * e.g. "field 'mTvOneHour' and method 'onViewClicked'".
     */
    private static TextView bindClick(WallPaperTimeSetDialog target, View source, int id, String field) {
        return Utils.castView(Utils.findRequiredView(source, id, "field '" + field + "' and method 'onViewClicked'"),
                id, "field '" + field + "'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WallPaperTimeSetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the loop, so a repeated unbind throws at the check above.
        this.target = null;

        target.mTvOneDay = null;
        target.mTvOneHour = null;
        target.mTvTenMinutes = null;
        target.mTvFiveMinutes = null;
        target.mTvPlayOrder = null;
        target.mTvPlayRandom = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
        views = null;
    }
}
