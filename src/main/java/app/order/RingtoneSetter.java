/*
 * Singleton that downloads a ring item's audio into the app's audio directory and passes it to
 * LocalRingtoneManager to become the ringtone. activity, ringItem and pendingSet must hold values
 * before setRingWithCallback does anything. The ringtone is only set once write-settings access is
 * confirmed. The permission path runs requestWriteSettings, then the runtime permission callbacks,
 * then onPermissionAction, which opens the system write-settings screen or shows a re-tip dialog.
 * listener and ringInfo carry one request from downloadAndSetRing to the asynchronous onSuccess,
 * so a newer request overwrites the pending one.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.android.ring.entity.RingItem;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.ui.view.PermissionReTipDialog;

import java.io.File;
import java.util.List;

import app.download.DownloadListener;
import app.download.DownloadManager;
import app.ringtone.LocalRingtoneManager;
import app.session.GuideConfigStore;
import app.util.FileUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

import app.callback.ResultCallback;
import constants.PermissionConstants.PermissionKeys;
import callback.RingSetCallback;
import permission.PermissionChecker;

/**
 * 铃声设置辅助类：下载铃声后设为系统铃声，缺少修改系统设置权限时引导授权
 */
public class RingtoneSetter implements DownloadListener {
    public static final String TAG = "y";

    /**
     * Created lazily by getInstance; all request state lives on this one object.
     */
    private static RingtoneSetter instance;

    /**
     * Notified with an empty string and an empty array just before a download-and-set begins.
     */
    private ResultCallback<String, String> callback;
    private RingItem ringItem;
    /**
     * Kept in a field because the download finishes later in onSuccess, which must hand the same
     * listener to LocalRingtoneManager.
     */
    private RingSetCallback listener;
    private Activity activity;
    /**
     * setRingWithCallback returns without doing anything unless this is true and ringItem is
     * non-null.
     */
    private boolean pendingSet;
    /**
     * Built in downloadAndSetRing and read in onSuccess; null until the first request, so an early
     * onSuccess sets nothing.
     */
    private LocalRingInfo ringInfo;

    private boolean canWriteSettings;

    private RingtoneSetter() {
    }

    /**
     * Double-checked locking: the inner null check stops two threads that both passed the outer
     * check from each creating an instance.
     */
    public static RingtoneSetter getInstance() {
        if (instance == null) {
            synchronized (RingtoneSetter.class) {
                if (instance == null) {
                    instance = new RingtoneSetter();
                }
            }
        }

        return instance;
    }

    /**
     * From Android M, writing system settings needs the user's explicit grant, checked with
     * Settings.System.canWrite. Earlier versions grant it at install, so the flag is set to true.
     */
    private void checkWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSettings = Settings.System.canWrite(activity);
        } else {
            canWriteSettings = true;
        }
    }


    /**
     * Replaces the stored listener, so an earlier request still downloading reports to this newer
     * listener.
     */
    private void downloadAndSetRing(@Nullable RingSetCallback listener) {
        this.listener = listener;
        //下载并设置
        String fileName = ringItem.getName()
                .replaceAll("/", "·") + "-"
                + ringItem.getAuthor().replaceAll("/", "·") + "-"
                + ringItem.getId() + ".mp3";

        String localPath = StorageDirs.getAudioDir(activity.getApplicationContext()) +
                File.separator +
                fileName;

        ringInfo = new LocalRingInfo(ringItem.getName(), localPath);

        //如果之前已经下载过了就直接设置
        if (FileUtils.fileExists(localPath)) {
            LocalRingtoneManager.getInstance().setRing(activity, 1, ringInfo, listener);
        } else {
            // This object is the download listener, so completion arrives in onSuccess, which uses
            // the ringInfo set just above.
            DownloadManager.getInstance().startDownload(ringItem.getPlay_url(), localPath, this);
        }
    }


    /**
     * When the ringtone runtime permissions are missing, they are requested first. Either outcome
     * is routed to onPermissionAction, and when they are already held it goes straight to the
     * granted branch.
     */
    public void requestWriteSettings() {
        try{
            if (!PermissionChecker.hasPermissions(activity, PermissionKeys.RINGTONE_PERMISSIONS)) {
                PermissionChecker
                        .with(activity)
                        .runtime()
                        .permission(PermissionKeys.RINGTONE_PERMISSIONS)
                        .onGranted(this::onPermissionGranted)
                        .onDenied(this::onPermissionDenied)
                        .start();
            } else {
                onPermissionAction(true);
            }
        }catch (Exception e){
            Logger.warnWithError("dev",TAG+" -> goToPermissionActivity", e);
        }
    }
    private void onPermissionGranted(List<String> permissions) {
        onPermissionAction(true);
    }

    private void onPermissionDenied(List<String> permissions) {
        onPermissionAction(false);
    }

    //授权回调
    public void onPermissionAction(boolean isGranted) {
        try{
            if(isGranted){
                // The package URI opens the write-settings toggle for that fixed package name, not
                // the one derived from the activity.
                Uri selfPackageUri = Uri.parse("package:" + "com.dranolin.widget");
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, selfPackageUri);
                // The user's choice comes back to the activity's onActivityResult under request
                // code 996.
                activity.startActivityForResult(intent, 996);

                // The guide is marked dismissed as soon as the settings screen is launched,
                // whatever the user then chooses there.
                GuideConfigStore.getInstance().setGuideDismissed(true);
            }else{
                // On denial, only the re-tip dialog is shown; no further request is made from
                // here.
                PermissionReTipDialog dialog=new PermissionReTipDialog(activity);
                dialog.show();
            }
        }catch (Exception e){
            Logger.warnWithError("dev",TAG+" -> onAction", e);
        }
    }


    public void setRing() {
        setRingWithCallback(null);
    }

    /**
     * setRing is this call with a null listener.
     */
    public void setRingWithCallback(@Nullable RingSetCallback listener) {
        if (pendingSet && ringItem != null) {
            checkWriteSettings();

            // Without write-settings access it only shows the re-tip dialog; it does not start the
            // request flow in requestWriteSettings.
            if (!canWriteSettings) {
                PermissionReTipDialog dialog=new PermissionReTipDialog(activity);
                dialog.show();
            } else {
                if (callback != null) {
                    callback.onCallBack("", new String[0]);
                }

                downloadAndSetRing(listener);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * The downloaded length is ignored; the ringtone is taken from the path already stored in
     * ringInfo.
     */
    @Override
    public void onSuccess(long length) {
        if (ringInfo != null) {
            LocalRingtoneManager.getInstance().setRing(activity, 1, ringInfo, listener);
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
