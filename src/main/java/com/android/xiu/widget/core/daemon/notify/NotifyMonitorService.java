package com.android.xiu.widget.core.daemon.notify;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import app.teltedor.WeChatSkinOverlay;
import utils.FileUtil;

/**
 * Watches notifications for incoming WeChat voice or video calls and, when the user has set a
 * WeChat call video, shows it full screen until the call notification goes away.
 */
public class NotifyMonitorService extends NotificationListenerService {
    private static final String WECHAT = "com.tencent.mm";

    private static boolean isWeChatCall(StatusBarNotification sbn) {
        if (sbn == null || !WECHAT.equals(sbn.getPackageName())) return false;
        Bundle extras = sbn.getNotification().extras;
        CharSequence text = extras == null ? null : extras.getCharSequence(Notification.EXTRA_TEXT);
        return text != null && (text.toString().contains("视频通话") || text.toString().contains("语音通话"));
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!isWeChatCall(sbn)) return;
        String videoPath = FileUtil.currentWeChatPath(this);
        if (!TextUtils.isEmpty(videoPath) && WeChatSkinOverlay.getInstance().init(this, true)) {
            WeChatSkinOverlay.getInstance().show(videoPath);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (isWeChatCall(sbn)) {
            WeChatSkinOverlay.getInstance().dismiss();
        }
    }
}
