package com.android.xiu.widget.app.photovideo;

import com.jess.arms.mvp.IView;

/**
 * Callbacks from the photo/video dialogs for confirm, cancel and dismiss.
 */
public interface PhotoVideoDialogListener extends IView {

    void onConfirm();

    void onCancel2();

    void onDismiss();
}
