/*
 * Builds the permission guide for a device: a list of ManualOpenEntity items for runtime
 * permission groups the user opens by hand, plus PermissionEntity entries for special permissions.
 * RomUtils ROM checks, StringUtils version checks and PermissionUtils brand or mode gates decide
 * which items appear. createEntries appends to the inherited entries collection in a fixed order,
 * and isValidRequestCode accepts 1 through 24, which covers every request code assigned here.
 * onResume and onDestroy drive the shared PermissionGuideWindow singleton. onResume expands or
 * collapses it from the accessibility controller's float-window check, and onDestroy shows it if
 * it is hidden.
 */
package app.device;

import android.os.Build;

import com.android.xiu.widget.core.permission.entity.ManualOpenEntity;

import java.util.ArrayList;
import java.util.List;

import app.permission.AutoStartPermission;
import app.permission.BackgroundPopupPermission;
import app.permission.ContactsPermission;
import app.permission.NotificationPermissionEntity;
import app.permission.OverlayPermissionEntity;
import app.permission.PermissionEntity;
import app.permission.PhoneStoragePermission;
import app.permission.UsageAccessPermission;
import app.permission.WriteSettingsPermission;
import app.session.PermissionNames;
import constants.PermissionConstants;
import popupwindow.PermissionGuideWindow;
import accessibility.AccessibilityController;
import app.util2.StringUtils;
import com.dranolin.widget.R;

public class DefaultPermissionList extends ManualOpenList {

    /**
     * True only on API level 28 (Android P) or lower. On API 29 the test 29 <= 28 fails and the
     * method returns false.
     */
    @Override
    public boolean isRequired() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    /**
     * When the float-window permission is reported, the guide window is expanded and told to
     * refresh its data. Otherwise it is only collapsed, with no refresh.
     */
    @Override
    public void onResume() {
        if (AccessibilityController.getInstance().hasFloatWindowPermission()) {
            PermissionGuideWindow.getInstance().setExpanded(true);
            PermissionGuideWindow.getInstance().notifyDataChanged();
        } else {
            PermissionGuideWindow.getInstance().setExpanded(false);
        }
    }

    /**
     * Returns a new list on each call. Every version tier adds storage and location first, each
     * with the second constructor argument false. Phone and contacts are added only when
     * RomUtils.isEmuiRom() holds, and call log only on that ROM in the two tiers at or above
     * 9.0.0. Example: a version passing the 10.0.0 test on that ROM yields five items, one below
     * 9.0.0 on that ROM yields four, and any version off that ROM yields two.
     */
    @Override
    public List<ManualOpenEntity> createManualOpenEntities() {
        List<ManualOpenEntity> permissions = new ArrayList<>();
        if (StringUtils.isVersionAtLeast("10.0.0")) {
            permissions.add(new ManualOpenEntity("存储", false, PermissionConstants.PermissionKeys.STORAGE));
            permissions.add(new ManualOpenEntity("位置信息", false, PermissionConstants.PermissionKeys.LOCATION));
            if (RomUtils.isEmuiRom()) {
                permissions.add(new ManualOpenEntity("电话", false, PermissionNames.PHONE));
                permissions.add(new ManualOpenEntity("通讯录", false, PermissionNames.CONTACTS));
                // The call log item passes the single Android READ_CALL_LOG permission string
                // directly instead of a shared constant group.
                permissions.add(new ManualOpenEntity("通话记录", false, new String[]{
                        "android.permission.READ_CALL_LOG"}));
            }
        } else if (StringUtils.isVersionAtLeast("9.0.0")) {
            permissions.add(new ManualOpenEntity("存储", false, PermissionConstants.PermissionKeys.STORAGE));
            permissions.add(new ManualOpenEntity("位置信息", false, PermissionConstants.PermissionKeys.LOCATION));
            if (RomUtils.isEmuiRom()) {
                // Only the 9.0.0 tier uses this combined phone label; the PermissionNames.PHONE
                // group is the same as in the other tiers.
                permissions.add(new ManualOpenEntity("电话】【其他电话权限", false, PermissionNames.PHONE));
                permissions.add(new ManualOpenEntity("通讯录", false, PermissionNames.CONTACTS));
                permissions.add(new ManualOpenEntity("通话记录", false, new String[]{
                        "android.permission.READ_CALL_LOG"}));
            }
        } else {
            permissions.add(new ManualOpenEntity("存储", false, PermissionConstants.PermissionKeys.STORAGE));
            // Below 9.0.0 the location label text changes, but the LOCATION key group stays the
            // same.
            permissions.add(new ManualOpenEntity("您的位置", false, PermissionConstants.PermissionKeys.LOCATION));
            if (RomUtils.isEmuiRom()) {
                permissions.add(new ManualOpenEntity("电话", false, PermissionNames.PHONE));
                permissions.add(new ManualOpenEntity("通讯录", false, PermissionNames.CONTACTS));
            }
        }
        return permissions;
    }

    /**
     * Builds a manual-guide entity under request code 8. It starts unchecked, uses one drawable
     * for both states and is never auto-repaired. It differs from createBackgroundEntity only in
     * request code and hint resource.
     */
    @Override
    protected PermissionEntity createAutoStartEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.mipmap.setting_icon_wrong);
        entity.setCheckDrawable(R.mipmap.setting_icon_wrong);
        entity.setDesc(R.string.permission_manual_desc);
        entity.setRequestCode(8);
        entity.setGuideDescFromRes(R.string.permission_auto_start_no_emui_hint);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Same construction as createAutoStartEntity, but with request code 9 and the background hint
     * resource.
     */
    @Override
    protected PermissionEntity createBackgroundEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.mipmap.setting_icon_wrong);
        entity.setCheckDrawable(R.mipmap.setting_icon_wrong);
        entity.setDesc(R.string.permission_manual_desc);
        entity.setRequestCode(9);
        entity.setGuideDescFromRes(R.string.permission_background_no_emui_hint);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * The isShowing() check keeps show() from being called on a guide window that is already
     * visible.
     */
    @Override
    public void onDestroy() {
        if (!PermissionGuideWindow.getInstance().isShowing()) {
            PermissionGuideWindow.getInstance().show();
        }
    }

    /**
     * Each entry is fully configured before its gate is tested, so an entry whose gate fails is
     * built and then dropped. Entries are added in this order: usage access, overlay, popup,
     * notification, auto start, write settings, phone storage.
     */
    @Override
    protected void createEntries() {
        // Read once and reused as a precondition for auto-repair on the overlay, notification,
        // auto-start, write-settings and phone-storage entries. When it is false, none of those
        // five is auto-repaired.
        boolean specialGuide = RomUtils.isSupportedRomVersion();
        PermissionEntity usageAccessPermission = new UsageAccessPermission();
        usageAccessPermission.setChecked(false);
        usageAccessPermission.setNormalDrawable(R.mipmap.setting_icon_right);
        usageAccessPermission.setCheckDrawable(R.mipmap.setting_icon_right);
        usageAccessPermission.setDesc(PermissionUtils.getSpecialAccessTextResId());
        usageAccessPermission.setPermissionName(R.string.permission_usage_access_title);
        // 24 is the top of the range isValidRequestCode accepts, so any higher code would be
        // rejected there.
        usageAccessPermission.setRequestCode(24);
        usageAccessPermission.setAutoRepaired(false);
        usageAccessPermission.setAutoRepaired(true);
        usageAccessPermission.setGuided(true);
        usageAccessPermission.setGuideDescFromRes(R.string.permission_scratch);
        // Usage access is added only for brands that PermissionUtils.isBrandSpecial() reports.
        if (PermissionUtils.isBrandSpecial()) {
            entries.add(usageAccessPermission);
        }

        PermissionEntity alertPermission = new OverlayPermissionEntity();
        alertPermission.setChecked(false);
        alertPermission.setNormalDrawable(R.mipmap.permission_icon_float);
        alertPermission.setCheckDrawable(R.mipmap.permission_icon_float);
        alertPermission.setDesc(PermissionUtils.getStateDescResId());
        alertPermission.setPermissionName(R.string.permission_float_english);
        alertPermission.setRequestCode(2);
        // Auto-repair needs both specialGuide and isLockScreenVisible(); if either is false it
        // stays off.
        alertPermission.setAutoRepaired(specialGuide && isLockScreenVisible());
        // The chain stops at the first match. In the isHarmonyOs() case, isHarmonyOs4() picks one
        // of two hints and the entry is marked opened. The isMagicOs() case reuses the non-4 hint
        // without marking it opened. Only after both ROM tests does the 4.0.0 check choose between
        // the lock-screen hint and the scratch text.
        if (RomUtils.isHarmonyOs()) {
            if (RomUtils.isHarmonyOs4()) {
                alertPermission.setGuideDescFromRes(R.string.permission_float_huawei_harmony_hint);
            } else {
                alertPermission.setGuideDescFromRes(R.string.permission_float_huawei_hint);
            }
            alertPermission.setOpened(true);
        } else if (RomUtils.isMagicOs()) {
            alertPermission.setGuideDescFromRes(R.string.permission_float_huawei_hint);
        } else if (StringUtils.isVersionAtLeast("4.0.0")) {
            alertPermission.setGuideDescFromRes(R.string.permission_lock_screen_hint);
        } else {
            alertPermission.setGuideDescFromRes(R.string.permission_scratch);
        }
        if (PermissionUtils.isBrandGroupB()) {
            entries.add(alertPermission);
        }
        // The background popup entry is built only when RomUtils.isHarmonyOs() holds, and added
        // only if the accessibility controller reports popup permission. It uses request code 7
        // and sets no permission name or auto-repair flag here.
        if (RomUtils.isHarmonyOs()) {
            PermissionEntity popupPermission = new BackgroundPopupPermission();
            popupPermission.setChecked(false);
            popupPermission.setNormalDrawable(R.mipmap.permission_icon_popup);
            popupPermission.setCheckDrawable(R.mipmap.permission_icon_popup);
            popupPermission.setDesc(R.string.permission_background_popup);
            popupPermission.setRequestCode(7);
            if (RomUtils.isHarmonyOs4()) {
                popupPermission.setGuideDescFromRes(R.string.permission_background_popup_hint_harmony_os);
            } else {
                popupPermission.setGuideDescFromRes(R.string.permission_background_popup_hint);
            }
            popupPermission.setOpened(true);
            if (AccessibilityController.getInstance().hasPopupPermission()) {
                entries.add(popupPermission);
            }
        }

        PermissionEntity noticePermission = new NotificationPermissionEntity();
        noticePermission.setChecked(false);
        noticePermission.setNormalDrawable(R.mipmap.permission_icon_notification);
        noticePermission.setCheckDrawable(R.mipmap.permission_icon_notification);
        noticePermission.setDesc(PermissionUtils.getStateTitleResId());
        noticePermission.setPermissionName(R.string.permission_notification);
        noticePermission.setRequestCode(3);
        // Auto-repair needs both specialGuide and isAutoStartVisible().
        noticePermission.setAutoRepaired(specialGuide && isAutoStartVisible());
        if (StringUtils.isVersionAtLeast("8.0.0")) {
            noticePermission.setGuideDescFromRes(R.string.permission_notification_hint);
        } else {
            noticePermission.setGuideDescFromRes(R.string.permission_scratch);
        }
        // Notification, request code 3, is added only for brands that
        // PermissionUtils.isBrandGroupA() reports.
        if (PermissionUtils.isBrandGroupA()) {
            entries.add(noticePermission);
        }

        PermissionEntity permission = new AutoStartPermission();
        permission.setChecked(false);
        permission.setNormalDrawable(R.mipmap.permission_icon_auto_start);
        permission.setCheckDrawable(R.mipmap.permission_icon_auto_start);
        permission.setDesc(PermissionUtils.getStateHintResId());
        permission.setPermissionName(R.string.permission_background_manage);
        permission.setRequestCode(4);
        permission.setAutoRepaired(specialGuide && isFloatVisible());
        // Either condition gives the same Chinese hint and sets the opened flag, so on a ROM where
        // isHarmonyOs() holds the 12.0.0 test is never reached. Example: off that ROM, a version
        // that passes 8.0.0 but not 12.0.0 takes the next branch and also gets a guide GIF.
        if (RomUtils.isHarmonyOs() || StringUtils.isVersionAtLeast("12.0.0")) {
            permission.setGuideDescFromRes(R.string.permission_auto_start_hint_chinese);
            permission.setOpened(true);
        } else if (StringUtils.isVersionAtLeast("8.0.0")) {
            permission.setGuideDescFromRes(R.string.permission_auto_start_hint);
            permission.setGuideGif(R.drawable.akeeping_for_living_for_oppo);
        } else {
            permission.setGuideDescFromRes(R.string.permission_scratch);
        }
        // Auto start, request code 4, is added only for brands PermissionUtils.isBrandGroupD()
        // reports. Its auto-repair needs both specialGuide and isFloatVisible().
        if (PermissionUtils.isBrandGroupD()) {
            entries.add(permission);
        }

        // Write settings is created only on API 23 (Android M) or higher; below that it is never
        // built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionEntity writeSettingsPermission = new WriteSettingsPermission();
            writeSettingsPermission.setChecked(false);
            writeSettingsPermission.setNormalDrawable(R.mipmap.setting_icon_wrong);
            writeSettingsPermission.setCheckDrawable(R.mipmap.setting_icon_wrong);
            writeSettingsPermission.setDesc(R.string.permission_write_system_settings);
            writeSettingsPermission.setPermissionName(R.string.permission_write_system_settings_chinese);
            writeSettingsPermission.setGuideGif(R.drawable.background_run_for_fly_me);
            writeSettingsPermission.setRequestCode(5);
            // Both bounds must hold. A version at least 4.0.0 and below 5.0 gets
            // permission_write_system_settings_hint; every other version gets the _english
            // variant.
            if (StringUtils.isVersionAtLeast("4.0.0") && StringUtils.isVersionBelow("5.0")) {
                writeSettingsPermission.setGuideDescFromRes(R.string.permission_write_system_settings_hint);
            } else {
                writeSettingsPermission.setGuideDescFromRes(R.string.permission_write_system_settings_hint_english);
            }
            writeSettingsPermission.setAutoRepaired(specialGuide);
            // Write settings joins the list only when PermissionUtils.isModeE() holds.
            if (PermissionUtils.isModeE()) {
                entries.add(writeSettingsPermission);
            }
        }
        // Phone storage is added whenever RomUtils.isHarmonyOsBetween4And10() holds, with no brand
        // or mode gate. It uses request code 6 and auto-repair from specialGuide alone.
        if (RomUtils.isHarmonyOsBetween4And10()) {
            PermissionEntity phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setChecked(false);
            phoneStoragePermission.setNormalDrawable(R.mipmap.permission_icon_float);
            phoneStoragePermission.setCheckDrawable(R.mipmap.permission_icon_float);
            phoneStoragePermission.setDesc(PermissionUtils.getStateTextResId());
            phoneStoragePermission.setRequestCode(6);
            // Versions from 8.0.0 up get the phone storage hint; lower versions get the scratch
            // text.
            if (StringUtils.isVersionAtLeast("8.0.0")) {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_phone_storage2_hint);
            } else {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_scratch);
            }
            phoneStoragePermission.setAutoRepaired(specialGuide);
            entries.add(phoneStoragePermission);
        }
    }

    /**
     * Accepts 1 through 24 inclusive, which covers every code assigned in this class (2 to 9 and
     * 24). Both 0 and 25 return false.
     */
    @Override
    public boolean isValidRequestCode(int requestCode) {
        return requestCode >= 1 && requestCode <= 24;
    }
}
