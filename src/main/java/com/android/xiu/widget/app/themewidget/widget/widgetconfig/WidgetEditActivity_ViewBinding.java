/*
 * Binds WidgetEditActivity's layout. The constructor looks up each required view by id, stores it
 * in the activity's fields, and attaches debounced click listeners that forward all four clickable
 * views to target.onViewClick. unbind reverses this by nulling the activity's fields and detaching
 * the listeners, and it may be called only once. Between the two calls the binding keeps the
 * activity and the clickable views in its fields.
 */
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
import com.dranolin.widget.R;

public class WidgetEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private WidgetEditActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the three
     * fields below.
     */
    private View rlDateView;

    private View methodViewOne;

    private View methodViewTwo;

    private View methodViewThree;

    @UiThread
    public WidgetEditActivity_ViewBinding(WidgetEditActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WidgetEditActivity_ViewBinding(final WidgetEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given type, so layout changes fail here rather than at first use.
        target.mRvPhotoPreview = Utils.findRequiredViewAsType(source, R.id.rv_photo_preview, "field 'mRvPhotoPreview'", RecyclerView.class);
        target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
        target.mTvSelectPhotoOne = Utils.findRequiredViewAsType(source, R.id.tv_select_photo_one, "field 'mTvSelectPhotoOne'", TextView.class);
        // rl_date is both stored in a field and wired for clicks, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.rl_date, "field 'rlDate' and method 'onViewClick'");
        target.rlDate = Utils.castView(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
        rlDateView = view;
        // All clickable views forward to the same onViewClick, which must tell them apart by the
        // passed view's id; DebouncingOnClickListener drops repeat clicks delivered before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.rlPictureSelect = Utils.findRequiredViewAsType(source, R.id.rl_picture_select, "field 'rlPictureSelect'", RelativeLayout.class);
        target.rlSelectPhotoOne = Utils.findRequiredViewAsType(source, R.id.rl_select_photo_one, "field 'rlSelectPhotoOne'", RelativeLayout.class);
        target.rlSelectPhotoTwo = Utils.findRequiredViewAsType(source, R.id.rl_select_photo_two, "field 'rlSelectPhotoTwo'", RelativeLayout.class);
        target.llSelectTwoPhoto = Utils.findRequiredViewAsType(source, R.id.ll_select_two_photo, "field 'llSelectTwoPhoto'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
        target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'llEditLayout'", LinearLayout.class);
        target.parentLayoutSmall = Utils.findRequiredViewAsType(source, R.id.parent_layout_small, "field 'parentLayoutSmall'", FrameLayout.class);
        target.parentLayoutMiddle = Utils.findRequiredViewAsType(source, R.id.parent_layout_middle, "field 'parentLayoutMiddle'", FrameLayout.class);
        // iv_back, tv_widget_course and tv_save_widget get click handlers only, with no activity
        // field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        methodViewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_widget_course, "method 'onViewClick'");
        methodViewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_widget, "method 'onViewClick'");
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
        // A second unbind throws because the first one cleared target.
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

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity.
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
