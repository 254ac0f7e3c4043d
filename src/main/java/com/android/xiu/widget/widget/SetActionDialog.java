package com.android.xiu.widget.widget;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.xiu.widget.model.entity.Video;

/**
 * Asks how to set a video as call show: for every call, or for chosen contacts. The listener
 * does the setting. source is the tab the video came from.
 */
public class SetActionDialog {

    public interface Listener {
        void onSetCallShowClick();

        void onSelectContactsClick();
    }

    private final AlertDialog dialog;

    public SetActionDialog(Activity activity, int source, Video video, Listener listener) {
        String[] actions = {"设为来电秀", "指定联系人"};
        dialog = new AlertDialog.Builder(activity)
                .setTitle(video != null ? video.getName() : null)
                .setItems(actions, (d, which) -> {
                    if (listener == null) return;
                    if (which == 0) {
                        listener.onSetCallShowClick();
                    } else {
                        listener.onSelectContactsClick();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public boolean isDialogShowing() {
        return dialog.isShowing();
    }

    public void showDialog() {
        dialog.show();
    }
}
