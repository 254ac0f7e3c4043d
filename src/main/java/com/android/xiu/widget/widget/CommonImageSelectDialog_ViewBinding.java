/*
 * Attaches a CommonImageSelectDialog to its inflated views. It assigns the image, title, content,
 * cancel and sure fields from the source root and forwards debounced clicks on cancel, sure and
 * the close icon to onViewClicked. unbind is a one-time teardown that nulls those fields and
 * detaches all three listeners, so the views stop referencing the dialog.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beizi.ad.R;

public class CommonImageSelectDialog_ViewBinding implements Unbinder {
    private CommonImageSelectDialog target;

    /**
     * Held so that unbind can detach the listeners; closeView has no matching dialog field.
     */
    private View sureView;
    private View cancelView;
    private View closeView;

    @UiThread
    public CommonImageSelectDialog_ViewBinding(CommonImageSelectDialog target, View source) {
        this.target = target;

        View view;
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // findRequiredView and castView are used separately because the same view serves both a
        // field binding and a click binding.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon must exist in the layout even though the dialog keeps no field for it;
        // otherwise binding throws.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommonImageSelectDialog target = this.target;
        // Calling unbind twice throws here, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvCancel = null;
        target.mTvSure = null;

        // Removing the listeners drops the anonymous listeners' hold on the dialog through target.
        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
