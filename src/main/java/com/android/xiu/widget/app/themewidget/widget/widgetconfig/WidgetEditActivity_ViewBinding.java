package com.android.xiu.widget.app.themewidget.widget.widgetconfig;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Copies views from the activity layout into fields of WidgetEditActivity and routes four views'
 * clicks to onViewClick; unbind undoes both.
 */
public class WidgetEditActivity_ViewBinding implements Unbinder {
    private WidgetEditActivity target;

    /**
     * Click-bound views are kept here so unbind can detach their listeners.
     */
    private View rlDateView;

    private View methodViewOne;

    private View methodViewTwo;

    private View methodViewThree;

    @UiThread
    public WidgetEditActivity_ViewBinding(WidgetEditActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WidgetEditActivity_ViewBinding(final WidgetEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so layout
        // and field types must agree.
        target.mRvPhotoPreview = Utils.findRequiredViewAsType(source, 2131232820, "field 'mRvPhotoPreview'", RecyclerView.class);
        target.mTvSelectedTime = Utils.findRequiredViewAsType(source, 2131233406, "field 'mTvSelectedTime'", TextView.class);
        target.mTvSelectPhotoOne = Utils.findRequiredViewAsType(source, 2131233401, "field 'mTvSelectPhotoOne'", TextView.class);
        // rlDate is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, 2131232733, "field 'rlDate' and method 'onViewClick'");
        target.rlDate = Utils.castView(view, 2131232733, "field 'rlDate'", RelativeLayout.class);
        rlDateView = view;
        // The debouncing listener ignores repeat clicks until the pending one has been handled, so
        // a double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.rlPictureSelect = Utils.findRequiredViewAsType(source, 2131232714, "field 'rlPictureSelect'", RelativeLayout.class);
        target.rlSelectPhotoOne = Utils.findRequiredViewAsType(source, 2131232734, "field 'rlSelectPhotoOne'", RelativeLayout.class);
        target.rlSelectPhotoTwo = Utils.findRequiredViewAsType(source, 2131232735, "field 'rlSelectPhotoTwo'", RelativeLayout.class);
        target.llSelectTwoPhoto = Utils.findRequiredViewAsType(source, 2131232384, "field 'llSelectTwoPhoto'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, 2131233192, "field 'editText'", EditText.class);
        target.llEditLayout = Utils.findRequiredViewAsType(source, 2131232675, "field 'llEditLayout'", LinearLayout.class);
        target.parentLayoutSmall = Utils.findRequiredViewAsType(source, 2131231257, "field 'parentLayoutSmall'", FrameLayout.class);
        target.parentLayoutMiddle = Utils.findRequiredViewAsType(source, 2131231256, "field 'parentLayoutMiddle'", FrameLayout.class);
        // These three views get no field; all four listeners call the same onViewClick, which must
        // tell them apart by view id.
        view = Utils.findRequiredView(source, 2131231365, "method 'onViewClick'");
        methodViewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131233621, "method 'onViewClick'");
        methodViewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, 2131233389, "method 'onViewClick'");
        methodViewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WidgetEditActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so any later call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPhotoPreview = null;
        target.mTvSelectedTime = null;
        target.mTvSelectPhotoOne = null;
        target.rlDate = null;
        target.rlPictureSelect = null;
        target.rlSelectPhotoOne = null;
        target.rlSelectPhotoTwo = null;
        target.llSelectTwoPhoto = null;
        target.editText = null;
        target.llEditLayout = null;
        target.parentLayoutSmall = null;
        target.parentLayoutMiddle = null;

        // The listeners hold target, so they are removed to let the activity be released.
        rlDateView.setOnClickListener(null);
        rlDateView = null;
        methodViewOne.setOnClickListener(null);
        methodViewOne = null;
        methodViewTwo.setOnClickListener(null);
        methodViewTwo = null;
        methodViewThree.setOnClickListener(null);
        methodViewThree = null;
    }
}
