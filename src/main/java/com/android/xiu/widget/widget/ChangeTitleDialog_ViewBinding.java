/*
 * Binds ChangeTitleDialog: the constructor assigns its mEtContent field and routes debounced
 * tv_save clicks to onViewClicked. unbind reverses both and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.android.xiu.widget.widget;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolin.widget.R;

public class ChangeTitleDialog_ViewBinding implements Unbinder {
    private ChangeTitleDialog target;
    private View sourcea;

    @UiThread
    public ChangeTitleDialog_ViewBinding(final ChangeTitleDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if et_content is missing or is not
        // an EditText.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        this.sourcea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        final ChangeTitleDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEtContent = null;
            this.sourcea.setOnClickListener(null);
            this.sourcea = null;
        }
    }
}
