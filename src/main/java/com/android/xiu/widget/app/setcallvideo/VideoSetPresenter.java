/*
 * Presenter for the video setting screen that handles permission prompts, video paths and saving.
 * showPermissionDialog records the click type and the activity, then shows a storage dialog with
 * this presenter as both callbacks. onDeny shows that dialog again and onPermissionsGranted tells
 * the view to go on with contact selection, both only for the 指定联系人 click type, while onDismiss
 * passes straight to the view. resolveVideoPath picks or copies the local file to play,
 * saveVideoToDatabase stores the chosen video as a 我设置的来电秀 row, and the guide checks read
 * permission flags from the AccessibilityController singleton.
 */
package com.android.xiu.widget.app.setcallvideo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.permission.AccessibilityActivity;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.widget.ManifestPermissionStorageDialog;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;

import callback.GrantCallback;
import callback.PermissionCallback;

import app.device.PermissionUtils;
import app.device.RomUtils;

import java.io.File;
import java.util.List;

import accessibility.AccessibilityController;

import videoset.VideoSetModelContract;
import videoset.VideoSetModule;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

/**
 * 来电秀设置
 */
public class VideoSetPresenter extends BasePresenter<VideoSetModelContract, VideoSetModule> implements PermissionCallback, GrantCallback {
    /**
     * Set by showPermissionDialog; onDeny and onPermissionsGranted act only when it is the
     * contact-selection type.
     */
    private int clickType;
    /**
     * Activity from the last showPermissionDialog call, which onDeny reuses to show the dialog
     * again; it is null until that call.
     */
    private Activity activity;

    public VideoSetPresenter(VideoSetModelContract model, VideoSetModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {
        // A denial for any other click type is ignored, and no dialog is shown again.
        if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
            // 再次拉起请求存储权限的弹窗
            ManifestPermissionStorageDialog storageDialog = new ManifestPermissionStorageDialog(275, activity, this, this);
            storageDialog.show();
        }
    }

    @Override
    public void onPermissionsGranted() {
        // 选择联系人
        if (clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
            // The view reference may be null, and in that case the grant is dropped without
            // calling the view.
            IView iView = mRootView;
            if (iView != null) {
                ((VideoSetModule) iView).setContactVideoRingtoneClick();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDismiss() {
        IView iView = mRootView;
        if (iView != null) {
            ((VideoSetModule) iView).onDismiss();
        }
    }

    public boolean needsPermission(Activity activity) {
        // True when full permissions are already held, or when the vendor check reports no support
        // for this activity.
        return AccessibilityController.getInstance().hasFullPermissions() || !AccessibilityController.getInstance().isVendorAvailable(activity);
    }

    /**
     * Returns the path to play for videoSrc. Local sources (the listed tab types, or any path
     * containing storage/emulated/0/) are kept as they are, except when RomUtils.isHarmonyOs910 is
     * true and the path is outside Movies and DCIM; then the file is copied into
     * StorageDirs.getVideoDir under its MD5 hex name plus .mp4. Other sources map to that same
     * hashed name, in getVideoDir on that ROM or in getVideoRootDir otherwise, without any copy.
     * An exception outside the copy step returns videoSrc unchanged.
     */
    public String resolveVideoPath(int tabType, String videoSrc) {
        String newPath = videoSrc;
        boolean isHarmony = RomUtils.isHarmonyOs910();
        try {
            if (tabType == EnumTabType.本地视频.getValue()
                    || (tabType == EnumTabType.创作.getValue() && videoSrc.contains("storage/emulated/0/"))
                    || (tabType == EnumTabType.换配乐.getValue() && videoSrc.contains("storage/emulated/0/"))
                    || tabType == EnumTabType.我设置的来电秀.getValue()
                    || tabType == EnumTabType.锁屏.getValue()
                    || tabType == EnumTabType.壁纸.getValue()
                    || (StringUtils.isNotBlank(videoSrc) && videoSrc.contains("storage/emulated/0/"))) {

                try {
                    // Example: storage/emulated/0/DCIM/a.mp4 is kept as it is on any ROM, while
                    // any other local path on that ROM is replaced by the hashed copy.
                    if (videoSrc.startsWith("storage/emulated/0/Movies") || videoSrc.startsWith("storage/emulated/0/DCIM") || !isHarmony) {
                        newPath = videoSrc;
                    } else {
                        newPath = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoSrc) + ".mp4";
                        FileUtil.copyFileStreamsByPath(videoSrc, newPath);
                    }
                    // A local path that does not exist after this step gives an empty string
                    // instead of a missing file.
                    if (!FileUtil.fileExists(newPath)) {
                        return "";
                    }
                } catch (Throwable e) {
                    // a failed copy keeps the target path
                    e.printStackTrace();
                }
            } else if (isHarmony) {
                newPath = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoSrc) + ".mp4";
            } else {
                newPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + Md5Util.md5Hex(videoSrc) + ".mp4";
            }
            // On that ROM the resulting file, when present, is handed to the media scanner.
            if (FileUtil.fileExists(newPath) && isHarmony) {
                VideoWallpaperHelper.scanMediaFile(GlobalApp.getContext(), newPath);
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
            return videoSrc;
        }
        return newPath;
    }


    /**
     * On that ROM, a missing SMS permission alone makes the guide needed; a missing settings
     * permission also counts, but only when accessibility is granted and
     * StringUtils.isVersionBelow("10.0.0") is true. On other ROMs the guide is needed unless the
     * background, pop-up, float window, SMS and display permissions are all granted.
     */
    public boolean shouldShowGuide(int type) {
        boolean isOpenBackground = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean isOpenPopUp = AccessibilityController.getInstance().hasPopupPermission();
        boolean isOpenSMS = AccessibilityController.getInstance().hasSmsPermission();
        boolean isInstall = AccessibilityController.getInstance().hasDisplayPermission();
        boolean isOpenSettings = AccessibilityController.getInstance().hasSettingsPermission();
        boolean isOpenFloat = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (RomUtils.isHarmonyOs910()) {
            boolean needGuide = false;
            if (!isOpenSMS) {
                needGuide = true;
            }
            // Example: with SMS granted, accessibility granted, a version below 10.0.0 and
            // settings not granted, the result is true; with accessibility missing, the same flags
            // give false.
            if (!AccessibilityController.getInstance().hasAccessibilityPermission() || !StringUtils.isVersionBelow("10.0.0")) {
                return needGuide;
            }
            if (!isOpenSettings) {
                needGuide = true;
            }
            return needGuide;
        }
        boolean isShowAccess = isOpenBackground
                && isOpenPopUp
                && isOpenFloat
                && isOpenSMS
                && isInstall;
        return !isShowAccess;
    }

    /**
     * On that ROM, only a missing SMS permission triggers the guide. On other ROMs, settings must
     * also count as ready: the settings permission is held, the vendor is not ready, or
     * RomUtils.hasGivenUpAccessibility returns true.
     */
    public boolean shouldShowAccessGuide() {
        boolean isOpenBackground = AccessibilityController.getInstance().hasBackgroundPermission();
        boolean isOpenPopUp = AccessibilityController.getInstance().hasPopupPermission();
        boolean isOpenSMS = AccessibilityController.getInstance().hasSmsPermission();
        boolean isInstall = AccessibilityController.getInstance().hasDisplayPermission();
        boolean isOpenSettings = AccessibilityController.getInstance().hasSettingsPermission();
        boolean isShowGuide = false;
        boolean isSettingsReady = isOpenSettings || !AccessibilityController.getInstance().isVendorReady() || RomUtils.hasGivenUpAccessibility();
        boolean isOpenFloat = AccessibilityController.getInstance().hasFloatWindowPermission();
        if (RomUtils.isHarmonyOs910()) {
            if (!isOpenSMS) {
                isShowGuide = true;
            }
            return isShowGuide;
        }
        return !isOpenBackground || !isOpenPopUp || !isOpenFloat || !isOpenSMS || !isInstall || !isSettingsReady;
    }


    /**
     * The row id comes from the directory name with its last two characters removed and the rest
     * parsed as an int, so 1234ab gives 1234. A name that is null, has two characters or fewer, or
     * fails to parse keeps groupId, and the name current_video_path maps to the fixed id -666666.
     */
    public void saveVideoToDatabase(Video video, String videoPath, int groupId) {
        int id = groupId;
        if (!TextUtils.equals(video.getDirName(), "current_video_path")) {
            String dirName = video.getDirName();
            try {
                id = Integer.parseInt(dirName.substring(0, video.getDirName().length() - 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            id = -666666;
        }
        // A missing download URL is filled from the overlay URL before cloning, which also changes
        // the passed-in video.
        if (TextUtils.isEmpty(video.getDownloadUrl())) {
            video.setDownloadUrl(video.getVideoOverlayUrl());
        }
        Video videoInfo = video.clone(id, videoPath, EnumTabType.我设置的来电秀.getValue(), video.getName());
        CallerShowDatabase.getInstance().getVideoDao().insertVideo(videoInfo);
    }

    public void showErrorMessage() {
        try {
            // A failure while showing the toast is logged rather than thrown.
            ToastHelper.getInstance().showToastText(GlobalApp.getContext().getString(R.string.set_failed_check_network));
        } catch (Exception e) {
            Logger.warnWithError("robin", TAG + " -> showError", e);
        }
    }

    /**
     * Must run before the dialog callbacks fire, since they read clickType and activity;
     * dialogType is passed to the dialog unchanged.
     */
    public void showPermissionDialog(Activity activity, int clickType, int dialogType) {
        this.clickType = clickType;
        this.activity = activity;
        ManifestPermissionStorageDialog storageDialog = new ManifestPermissionStorageDialog(dialogType, activity, this, this);
        storageDialog.show();
    }

    public void openAccessibilitySettings(BaseActivity context, int descriptionId) {
        if (context != null) {
            try {
                // If the vendor permission screen cannot be opened, the generic system settings
                // screen is started with the same request code 5.
                PermissionUtils.startPermissionSettingsForActivity(context, 5);
            } catch (Throwable throwable) {
                Intent intent = new Intent("android.settings.SETTINGS");
                context.startActivityForResult(intent, 5);
            }
            // AccessibilityActivity is started after either settings launch, carrying
            // descriptionId under guide_desc_text_id.
            Intent intent = new Intent(
                    context, AccessibilityActivity.class);
            intent.putExtra("guide_desc_text_id", descriptionId);
            context.startActivity(intent);
        }
    }
}
