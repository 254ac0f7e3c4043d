package com.android.xiu.widget.core.permission;

import android.accessibilityservice.AccessibilityService;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import app.teltedor.WeChatSkinOverlay;
import utils.FileUtil;

/**
 * The accessibility service the call show features ask for. It follows which app is in front and
 * lays the chat skin the user set over WeChat or QQ while that app is open.
 */
public class InCallShowAccessibilityService extends AccessibilityService {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private String skinShownFor;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || event.getPackageName() == null) {
            return;
        }
        String pkg = event.getPackageName().toString();
        if (pkg.equals(skinShownFor)) return;
        if (skinShownFor != null) {
            WeChatSkinOverlay.getInstance().dismiss();
            skinShownFor = null;
        }
        boolean wechat = WECHAT.equals(pkg);
        if (!wechat && !QQ.equals(pkg)) return;
        String skinPath = wechat ? FileUtil.currentWeChatSkinPath(this) : FileUtil.currentQqSkinPath(this);
        if (!TextUtils.isEmpty(skinPath) && WeChatSkinOverlay.getInstance().init(this, wechat)) {
            WeChatSkinOverlay.getInstance().show(skinPath);
            skinShownFor = pkg;
        }
    }

    @Override
    public void onInterrupt() {
        WeChatSkinOverlay.getInstance().dismiss();
        skinShownFor = null;
    }
}
