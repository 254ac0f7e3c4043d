/*
 * Runnable that opens PermissionGuideActivity through its start helper, using the application
 * context from GlobalApp.
 */
package com.android.xiu.widget.widget;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.permission.PermissionGuideActivity;

public class PermissionGuideTask implements Runnable {
    @Override
    public void run() {
        PermissionGuideActivity.start(GlobalApp.getContext());
    }
}
