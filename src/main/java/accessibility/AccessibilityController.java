package accessibility;

import android.app.Activity;
import android.content.Context;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;

import java.util.List;

import app.device.DefaultManualOpenList;
import app.device.DefaultPermissionList;
import app.device.ManualOpenList;
import app.device.PermissionChecker;
import app.device.HuaweiPermissionChecker;
import app.device.ColorOsPermissionChecker;
import app.device.PermissionUtils;
import app.device.SpecialPermissionUtils;
import app.device.RomUtils;
import app.permission.PermissionEntity;
import app.session.PermissionNames;
import prefs.SpHelper;

/**
 * Permission state of the set flows: which kind of set the user started (the click type), whether
 * each permission the flows need is held, and the vendor's list of permission pages to open by
 * hand. What a vendor ROM does not let the app read, its device checker answers from the flags
 * the permission repair stored.
 */
public class AccessibilityController {

    private static final AccessibilityController INSTANCE = new AccessibilityController();

    /** True while the user has been sent to turn on the app's accessibility service. */
    public static boolean isAccessibilityRequested;

    private int clickType;
    private PermissionChecker checker;
    private ManualOpenList openList;

    public static AccessibilityController getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return GlobalApp.getContext();
    }

    private PermissionChecker checker() {
        if (checker == null) {
            checker = RomUtils.isHuaweiOrHonor() ? new HuaweiPermissionChecker()
                    : RomUtils.isColorOs() ? new ColorOsPermissionChecker() : new app.device.VendorPermissionChecker();
        }
        return checker;
    }

    private ManualOpenList openList() {
        if (openList == null) {
            openList = RomUtils.isHuaweiOrHonor() ? new DefaultPermissionList() : new DefaultManualOpenList();
        }
        return openList;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public int getClickType() {
        return clickType;
    }

    /** The set flow is over: no click type is pending any more. */
    public void reset() {
        clickType = 0;
    }

    public boolean isSetCallShowType() {
        return clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue();
    }

    public boolean isWechatCallType() {
        return clickType == EnumVideoBtnClickType.设微信来电.getValue();
    }

    public boolean isWechatSkinType() {
        return clickType == EnumVideoBtnClickType.设微信皮肤.getValue();
    }

    public boolean isQqSkinType() {
        return clickType == EnumVideoBtnClickType.设QQ皮肤.getValue();
    }

    public boolean isChargingVideoType() {
        return clickType == EnumVideoBtnClickType.设充电视频.getValue();
    }

    public boolean isLockScreenType() {
        return clickType == EnumVideoBtnClickType.设锁屏.getValue() || clickType == EnumVideoBtnClickType.设文字锁屏.getValue();
    }

    public boolean isKeyboardSkinType() {
        return clickType == EnumVideoBtnClickType.设键盘皮肤.getValue();
    }

    public boolean isWidgetType() {
        return clickType == EnumVideoBtnClickType.设小组件.getValue();
    }

    public boolean needsExtraPermissions() {
        return PermissionUtils.needsExtraPermissions();
    }

    /** The runtime permissions of the current kind of set (call permissions, or storage). */
    public boolean hasCallPermission() {
        return checker().hasRuntimePermissions(context());
    }

    public boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission(context());
    }

    public boolean hasContactsPermission() {
        return PermissionUtils.hasAllPermissions(context(), PermissionNames.CONTACTS);
    }

    public boolean hasBasicPermission() {
        return PermissionUtils.hasAllPermissions(context(), PermissionNames.CONTACTS_AND_STORAGE);
    }

    public boolean hasPhoneStatePermission() {
        return checker().hasPhoneStatePermission(context());
    }

    /** Drawing over other apps. */
    public boolean hasFloatWindowPermission() {
        return checker().isInCallServiceEnabled(context());
    }

    /** Opening pages from the background. */
    public boolean hasPopupPermission() {
        return checker().isBackgroundPopupEnabled(context());
    }

    /** Starting by itself. */
    public boolean hasBackgroundPermission() {
        return checker().isBootStartEnabled(context());
    }

    /** Showing pages on the lock screen. */
    public boolean hasDisplayPermission() {
        return checker().isLockScreenShown(context());
    }

    public boolean hasSmsPermission() {
        return checker().isAutoStartEnabled(context());
    }

    public boolean hasSettingsPermission() {
        return SpecialPermissionUtils.canWriteSettings(context());
    }

    public boolean hasAccessibilityPermission() {
        return checker().isAccessibilityServiceEnabled(context());
    }

    public boolean hasNotificationPermission() {
        return checker().hasOverlayPermission(context());
    }

    /** True when every page of the vendor's list is granted. */
    public boolean hasFullPermissions() {
        for (PermissionEntity entity : openList().getEntries()) {
            if (!entity.isGranted()) {
                return false;
            }
        }
        return true;
    }

    /** This ROM has pages that must be opened by hand. */
    public boolean isVendorReady() {
        return openList().isRequired();
    }

    public boolean isVendorAvailable(Activity activity) {
        return isVendorReady() && openList().canOpenGuide(activity);
    }

    /** Rebuilds the vendor's pages, so their guided and checked marks start afresh. */
    public void initHelpers() {
        openList().reload();
    }

    public List<PermissionEntity> getEntryList() {
        return openList().getEntries();
    }

    private PermissionEntity entry(int requestCode) {
        for (PermissionEntity entity : openList().getEntries()) {
            if (entity.getRequestCode() == requestCode) {
                return entity;
            }
        }
        return null;
    }

    public PermissionEntity getFirstEntry() {
        return entry(1);
    }

    public PermissionEntity getThirdEntry() {
        return entry(3);
    }

    public PermissionEntity getSeventhEntry() {
        return entry(7);
    }

    public PermissionEntity getEighthEntry() {
        return entry(8);
    }

    /** A call show video is set, so the in-call service shows it. */
    public void markCallShowSet() {
        SpHelper.putBoolean("sp_video_show", true);
    }

    /** No set needs the accessibility service any more. */
    public void disableAccessibilityService() {
        isAccessibilityRequested = false;
    }
}
