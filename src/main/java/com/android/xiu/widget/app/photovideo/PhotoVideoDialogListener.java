package com.android.xiu.widget.app.photovideo;

import com.jess.arms.mvp.IView;

/**
 * Callbacks from the photo/video storage dialogs: a grant restarts the set it was asked for.
 */
public interface PhotoVideoDialogListener extends IView {

    void startSetContactsVideo();

    void startSetRing();

    void onDismiss();
}
