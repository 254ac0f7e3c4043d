/*
 * Offers buttons that launch two external video apps by deep link and, when the user comes back,
 * reads the clipboard for a share link to parse. A click sets launchingApp and logs the event.
 * onResume then turns off the need_monitor_clipboard flag and, after 500 ms, checkClipboard hands
 * new text to a WaterMarkPresenter. Dagger setup and parameter handling are left empty.
 */
package com.android.xiu.widget.app.search.importvideo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import app.logging.LogReporter;

import app.watermark.WaterMarkPresenter;

import com.jess.arms.di.component.AppComponent;

import app.util2.StringUtils;
import app.util2.AppExecutors;
import app.util2.ClipboardUtils;
import app.util2.AppInstallChecker;
import app.util2.PrefsStore;

import app.util.ToastUtils;

public class ImportVideoActivity extends BaseBzShowActivity {
    private WaterMarkPresenter urlChecker;
    /**
     * Set by either app button, even when the app is missing, and never reset here, so every later
     * onResume runs the clipboard check.
     */
    private boolean launchingApp;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initParms(Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_import;
    }

    private void openUri (String uri) {
        try {
            Uri oppoUri = Uri.parse(uri);
            // The flag is set only after startActivity returns; if no activity handles the URI,
            // the exception skips it.
            startActivity(new Intent(Intent.ACTION_VIEW, oppoUri));
            //打开时，默认剪切板有监听功能
            PrefsStore.getInstance().putBoolean("need_monitor_clipboard", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (launchingApp) {
                //跳转抖音、快手时，屏蔽剪切板监听功能
                PrefsStore.getInstance().putBoolean("need_monitor_clipboard", false);
                AppExecutors.runOnMainDelayed(this::checkClipboard, 500L);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    private void checkClipboard() {
        String clipboard = ClipboardUtils.getText(getApplicationContext());
        // The last handled text is kept in preferences, so identical clipboard contents are
        // processed once, even across restarts of this screen.
        String lastClearText = PrefsStore.getInstance().getString("sp_last_clear_url");
        if (StringUtils.isNotBlank(clipboard) && !clipboard.equals(lastClearText)) {
            // Recorded before validation, so text that fails validateShareLink is also not tried
            // again.
            PrefsStore.getInstance().putString("sp_last_clear_url", clipboard);
            // Created lazily on the first new clipboard text and reused afterwards.
            if (urlChecker == null) {
                urlChecker = new WaterMarkPresenter(this);
            }
            if (urlChecker.validateShareLink(clipboard)) {
                urlChecker.startParsing(false);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_douyin, R.id.tv_kuaishou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_douyin:
                // Set before the install check, so it also holds when only the not-installed toast
                // is shown.
                launchingApp = true;
                trackAndOpen("ev.wp_search.external.dou_yin");
                if (AppInstallChecker.isDouyinInstalled()) {
                    openUri("snssdk1128://home");
                } else {
                    ToastUtils.showTipText(getResources().getString(R.string.douyin_not_installed));
                }
                break;
            case R.id.tv_kuaishou:
                launchingApp = true;
                trackAndOpen("ev.wp_search.external.kuai_shou");
                if (AppInstallChecker.isKuaishouInstalled()) {
                    openUri("kwai://home/feed");
                } else {
                    ToastUtils.showTipText(getResources().getString(R.string.kuaishou_not_installed));
                }
                break;
        }
    }

    /**
     * Only reports the access event for the given path under EnumTabType.动态壁纸; the app itself is
     * opened by the caller.
     */
    private void trackAndOpen(String eventCode) {
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self()
                .setPath(eventCode)
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .pcolumnsId(EnumTabType.动态壁纸.getValue())
                .urlType("save_columns_log")
                .send();
        // Called after send so the reset does not affect the event just logged.
        LogReporter.getInstance().resetToColumnsDetail();
    }
}
