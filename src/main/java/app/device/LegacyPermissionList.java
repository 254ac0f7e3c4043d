/*
 * Subclass of DefaultPermissionList whose lifecycle hooks, manual-open list and two manual-guide
 * entities behave as in the parent, while createEntries and isValidRequestCode differ.
 * createEntries splits on RomUtils.isHarmonyOs910(). That branch adds write settings under
 * isModeE(), and phone storage while storage is not fully granted below 10.0.0. The other branch
 * adds overlay, notification, auto start, write settings and phone storage under ROM, version,
 * brand and mode gates. The accepted request-code range shrinks to 1 through 7.
 */
package app.device;

import android.os.Build;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.permission.entity.ManualOpenEntity;

import java.util.ArrayList;
import java.util.List;

import app.permission.AutoStartPermission;
import app.permission.ContactsPermission;
import app.permission.NotificationPermissionEntity;
import app.permission.OverlayPermissionEntity;
import app.permission.PermissionEntity;
import app.permission.PhoneStoragePermission;
import app.permission.WriteSettingsPermission;
import app.session.PermissionNames;
import constants.PermissionConstants;
import popupwindow.PermissionGuideWindow;
import accessibility.AccessibilityController;
import app.util2.StringUtils;
import com.dranolin.widget.R;

public class LegacyPermissionList extends DefaultPermissionList {

    /**
     * Same test as the parent: true on API 28 or lower, false from API 29 up.
     */
    @Override
    public boolean isRequired() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    /**
     * Mirrors DefaultPermissionList.onResume. The float-window result from AccessibilityController
     * decides whether the guide window is expanded, and data is refreshed only in the expanded
     * case.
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
     * Builds the same tiers as the parent. Storage and location are always added, phone and
     * contacts only when RomUtils.isEmuiRom() holds, and call log only on that ROM at 9.0.0 or
     * higher. Example: a version passing the 9.0.0 test but not the 10.0.0 test yields five items
     * on that ROM and two off it.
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
                permissions.add(new ManualOpenEntity("通话记录", false, new String[]{
                        "android.permission.READ_CALL_LOG"}));
            }
        } else if (StringUtils.isVersionAtLeast("9.0.0")) {
            permissions.add(new ManualOpenEntity("存储", false, PermissionConstants.PermissionKeys.STORAGE));
            permissions.add(new ManualOpenEntity("位置信息", false, PermissionConstants.PermissionKeys.LOCATION));
            if (RomUtils.isEmuiRom()) {
                // Only this tier labels the phone group with the combined phone text; the
                // permission group itself is the same.
                permissions.add(new ManualOpenEntity("电话】【其他电话权限", false, PermissionNames.PHONE));
                permissions.add(new ManualOpenEntity("通讯录", false, PermissionNames.CONTACTS));
                permissions.add(new ManualOpenEntity("通话记录", false, new String[]{
                        "android.permission.READ_CALL_LOG"}));
            }
        } else {
            permissions.add(new ManualOpenEntity("存储", false, PermissionConstants.PermissionKeys.STORAGE));
            // Below 9.0.0 the location label switches to the alternate text while the key group
            // stays LOCATION.
            permissions.add(new ManualOpenEntity("您的位置", false, PermissionConstants.PermissionKeys.LOCATION));
            if (RomUtils.isEmuiRom()) {
                permissions.add(new ManualOpenEntity("电话", false, PermissionNames.PHONE));
                permissions.add(new ManualOpenEntity("通讯录", false, PermissionNames.CONTACTS));
            }
        }
        return permissions;
    }

    /**
     * Unchecked manual-guide entity under request code 8 with the auto-start hint, one drawable
     * for both states and auto-repair turned off.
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
     * Same construction as createAutoStartEntity, with request code 9 and the background hint.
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
     * As in the parent, shows the shared guide window only if it is not already visible.
     */
    @Override
    public void onDestroy() {
        if (!PermissionGuideWindow.getInstance().isShowing()) {
            PermissionGuideWindow.getInstance().show();
        }
    }

    @Override
    protected void createEntries() {
        // Read once and used as the precondition for auto-repair on every entry below that checks
        // it; when it is false, none of those entries is auto-repaired.
        boolean specialGuide = RomUtils.isSupportedRomVersion();
        if (RomUtils.isHarmonyOs910()) {
            // Write settings needs API 23 or higher. Unlike the copy in the other branch, this one
            // takes its description from PermissionUtils.getStateDescResId() and is marked guided.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionEntity permission = new WriteSettingsPermission();
                permission.setChecked(false);
                permission.setNormalDrawable(R.mipmap.setting_icon_wrong);
                permission.setCheckDrawable(R.mipmap.setting_icon_wrong);
                permission.setDesc(PermissionUtils.getStateDescResId());
                permission.setPermissionName(R.string.permission_write_system_settings_chinese);
                permission.setGuideGif(R.drawable.background_run_for_fly_me);
                permission.setGuided(true);
                permission.setRequestCode(5);
                // A version at least 4.0.0 and below 5.0 gets the plain hint; all others get the
                // English variant.
                if (StringUtils.isVersionAtLeast("4.0.0") && StringUtils.isVersionBelow("5.0")) {
                    permission.setGuideDescFromRes(R.string.permission_write_system_settings_hint);
                } else {
                    permission.setGuideDescFromRes(R.string.permission_write_system_settings_hint_english);
                }
                permission.setAutoRepaired(specialGuide);
                // Added to the list only when PermissionUtils.isModeE() holds.
                if (PermissionUtils.isModeE()) {
                    entries.add(permission);
                }
            }

            PermissionEntity startPermission = new AutoStartPermission();
            startPermission.setChecked(false);
            startPermission.setNormalDrawable(R.mipmap.permission_icon_auto_start);
            startPermission.setCheckDrawable(R.mipmap.permission_icon_auto_start);
            startPermission.setDesc(PermissionUtils.getStateHintResId());
            startPermission.setPermissionName(R.string.permission_background_manage);
            startPermission.setRequestCode(4);
            // Auto-repair requires both specialGuide and isFloatVisible().
            startPermission.setAutoRepaired(specialGuide && isFloatVisible());
            // From 8.0.0 up, isHarmonyOs() picks the hint. That case uses its own hint and marks
            // the entry opened; otherwise the generic hint and a guide GIF are used. Below 8.0.0
            // the scratch text is used.
            if (StringUtils.isVersionAtLeast("8.0.0")) {
                if (RomUtils.isHarmonyOs()) {
                    startPermission.setGuideDescFromRes(R.string.permission_auto_start_honor_hint);
                    startPermission.setOpened(true);
                } else {
                    startPermission.setGuideDescFromRes(R.string.permission_auto_start_hint);
                    startPermission.setGuideGif(R.drawable.akeeping_for_living_for_oppo);
                }
            } else {
                startPermission.setGuideDescFromRes(R.string.permission_scratch);
            }
            // Built only when PermissionUtils.hasAllPermissions, checked against the application
            // context, reports the storage group as not fully granted and the version is below
            // 10.0.0. Once every storage permission is granted, this entry is not created.
            if (!PermissionUtils.hasAllPermissions(GlobalApp.getContext(), PermissionConstants.PermissionKeys.STORAGE)
                    && StringUtils.isVersionBelow("10.0.0")) {
                PermissionEntity phoneStoragePermission = new PhoneStoragePermission();
                phoneStoragePermission.setChecked(false);
                phoneStoragePermission.setNormalDrawable(R.mipmap.permission_icon_float);
                phoneStoragePermission.setCheckDrawable(R.mipmap.permission_icon_float);
                // The description is a fixed string resource here, not one of the PermissionUtils
                // lookups the other entries use.
                phoneStoragePermission.setDesc(R.string.permission_lock_screen_hint_chinese);
                phoneStoragePermission.setRequestCode(6);
                if (StringUtils.isVersionAtLeast("10.0.0")) {
                    phoneStoragePermission.setGuideDescFromRes(R.string.permission_lock_screen_hint_honor_os_android_10);
                } else if (StringUtils.isVersionAtLeast("9.0.0")) {
                    phoneStoragePermission.setGuideDescFromRes(R.string.permission_lock_screen_hint_honor_os_android_9);
                } else if (StringUtils.isVersionAtLeast("8.0.0")) {
                    phoneStoragePermission.setGuideDescFromRes(R.string.permission_phone_storage2_hint);
                } else {
                    phoneStoragePermission.setGuideDescFromRes(R.string.permission_scratch);
                }
                // Auto-repair follows specialGuide alone, with no visibility check.
                phoneStoragePermission.setAutoRepaired(specialGuide);
                entries.add(phoneStoragePermission);
            }
        } else {
            // Overlay requires both RomUtils.isHuaweiOrHonor() and a version of at least 9.1.0.
            // Even then it is added only under isBrandGroupB().
            if (RomUtils.isHuaweiOrHonor()
                    && StringUtils.isVersionAtLeast("9.1.0")) {
                PermissionEntity alertPermission = new OverlayPermissionEntity();
                alertPermission.setChecked(false);
                alertPermission.setNormalDrawable(R.mipmap.permission_icon_float);
                alertPermission.setCheckDrawable(R.mipmap.permission_icon_float);
                alertPermission.setDesc(PermissionUtils.getStateDescResId());
                alertPermission.setPermissionName(R.string.permission_float_english);
                alertPermission.setRequestCode(2);
                // Auto-repair needs both specialGuide and isLockScreenVisible().
                alertPermission.setAutoRepaired(specialGuide && isLockScreenVisible());
                // Versions failing the 4.0.0 test fall back to the scratch text.
                if (StringUtils.isVersionAtLeast("4.0.0")) {
                    alertPermission.setGuideDescFromRes(R.string.permission_lock_screen_hint);
                } else {
                    alertPermission.setGuideDescFromRes(R.string.permission_scratch);
                }
                if (PermissionUtils.isBrandGroupB()) {
                    entries.add(alertPermission);
                }
            }

            // Notification entry, request code 3. Its auto-repair needs both specialGuide and
            // isAutoStartVisible().
            PermissionEntity noticePermission = new NotificationPermissionEntity();
            noticePermission.setChecked(false);
            noticePermission.setNormalDrawable(R.mipmap.permission_icon_notification);
            noticePermission.setCheckDrawable(R.mipmap.permission_icon_notification);
            noticePermission.setDesc(PermissionUtils.getStateTitleResId());
            noticePermission.setPermissionName(R.string.permission_notification);
            noticePermission.setRequestCode(3);
            noticePermission.setAutoRepaired(specialGuide && isAutoStartVisible());
            // Versions from 8.0.0 up get the notification hint; lower versions get the scratch
            // text.
            if (StringUtils.isVersionAtLeast("8.0.0")) {
                noticePermission.setGuideDescFromRes(R.string.permission_notification_hint);
            } else {
                noticePermission.setGuideDescFromRes(R.string.permission_scratch);
            }
            // Added only for brands that PermissionUtils.isBrandGroupA() reports.
            if (PermissionUtils.isBrandGroupA()) {
                entries.add(noticePermission);
            }

            // Unlike the parent and the other branch, this auto-start entry is never marked
            // opened, and its hint depends only on the 8.0.0 test.
            PermissionEntity startPermission = new AutoStartPermission();
            startPermission.setChecked(false);
            startPermission.setNormalDrawable(R.mipmap.permission_icon_auto_start);
            startPermission.setCheckDrawable(R.mipmap.permission_icon_auto_start);
            startPermission.setDesc(PermissionUtils.getStateHintResId());
            startPermission.setPermissionName(R.string.permission_background_manage);
            startPermission.setRequestCode(4);
            startPermission.setAutoRepaired(specialGuide && isFloatVisible());
            if (StringUtils.isVersionAtLeast("8.0.0")) {
                startPermission.setGuideDescFromRes(R.string.permission_auto_start_hint);
                startPermission.setGuideGif(R.drawable.akeeping_for_living_for_oppo);
            } else {
                startPermission.setGuideDescFromRes(R.string.permission_scratch);
            }
            // Auto start joins the list only for brands that PermissionUtils.isBrandGroupD()
            // reports.
            if (PermissionUtils.isBrandGroupD()) {
                entries.add(startPermission);
            }

            // API 23 or higher only. The hint choice matches the parent: a version from 4.0.0 up
            // to below 5.0 gets the plain hint and all others get the English variant. The entry
            // joins the list only under isModeE().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionEntity writeSettingsPermission = new WriteSettingsPermission();
                writeSettingsPermission.setChecked(false); // 初始化时，不知道权限检测结果
                writeSettingsPermission.setNormalDrawable(R.mipmap.setting_icon_wrong);
                writeSettingsPermission.setCheckDrawable(R.mipmap.setting_icon_wrong);
                writeSettingsPermission.setDesc(R.string.permission_write_system_settings);
                writeSettingsPermission.setPermissionName(R.string.permission_write_system_settings_chinese);
                writeSettingsPermission.setGuideGif(R.drawable.background_run_for_fly_me);
                writeSettingsPermission.setRequestCode(5);
                if (StringUtils.isVersionAtLeast("4.0.0") && StringUtils.isVersionBelow("5.0")) {
                    writeSettingsPermission.setGuideDescFromRes(R.string.permission_write_system_settings_hint);
                } else {
                    writeSettingsPermission.setGuideDescFromRes(R.string.permission_write_system_settings_hint_english);
                }
                writeSettingsPermission.setAutoRepaired(specialGuide);
                if (PermissionUtils.isModeE()) {
                    entries.add(writeSettingsPermission);
                }
            }

            // Added with no brand or mode gate whenever RomUtils.isHarmonyOsBetween4And10() holds.
            // It uses request code 6, chooses its hint by the 8.0.0 test, and sets auto-repair
            // from specialGuide alone.
            if (RomUtils.isHarmonyOsBetween4And10()) {
                PermissionEntity phoneStoragePermission = new PhoneStoragePermission();
                phoneStoragePermission.setChecked(false); // 初始化时，不知道权限检测结果
                phoneStoragePermission.setNormalDrawable(R.mipmap.permission_icon_float);
                phoneStoragePermission.setCheckDrawable(R.mipmap.permission_icon_float);
                phoneStoragePermission.setDesc(PermissionUtils.getStateTextResId());
                phoneStoragePermission.setRequestCode(6);
                if (StringUtils.isVersionAtLeast("8.0.0")) {
                    phoneStoragePermission.setGuideDescFromRes(R.string.permission_phone_storage2_hint);
                } else {
                    phoneStoragePermission.setGuideDescFromRes(R.string.permission_scratch);
                }
                phoneStoragePermission.setAutoRepaired(specialGuide);
                entries.add(phoneStoragePermission);
            }
        }

        if (RomUtils.isHuaweiOrHonor()
                && StringUtils.isVersionAtLeast("9.1.0")) {
            PermissionEntity alertPermission = new OverlayPermissionEntity();
            alertPermission.setChecked(false); // 初始化时，不知道权限检测结果
            alertPermission.setNormalDrawable(R.mipmap.permission_icon_float);
            alertPermission.setCheckDrawable(R.mipmap.permission_icon_float);
            alertPermission.setDesc(R.string.permission_float_desc);
            alertPermission.setRequestCode(2);
            alertPermission.setAutoRepaired(specialGuide && isLockScreenVisible());
            if (StringUtils.isVersionAtLeast("4.0.0")) {
                alertPermission.setGuideDescFromRes(R.string.permission_lock_screen_hint);
            } else {
                alertPermission.setGuideDescFromRes(R.string.permission_scratch);
            }
        }

        if (RomUtils.isHarmonyOsBetween4And10()
                && !PermissionUtils.hasAllPermissions(GlobalApp.getContext(), PermissionConstants.PermissionKeys.STORAGE)) {
            PermissionEntity phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setChecked(false);
            phoneStoragePermission.setNormalDrawable(R.mipmap.permission_icon_auto_start);
            phoneStoragePermission.setCheckDrawable(R.mipmap.permission_icon_auto_start);
            phoneStoragePermission.setDesc(R.string.permission_phone_storage_hint_english);
            phoneStoragePermission.setRequestCode(6);
            if (StringUtils.isVersionAtLeast("10.0.0")) {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_lock_screen_hint_honor_os_android_10);
            } else if (StringUtils.isVersionAtLeast("9.0.0")) {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_lock_screen_hint_honor_os_android_9);
            } else if (StringUtils.isVersionAtLeast("8.0.0")) {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_phone_storage2_hint);
            } else {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_scratch);
            }
            phoneStoragePermission.setAutoRepaired(specialGuide);
        }
    }

    /**
     * Accepts only 1 through 7 inclusive, so the entry codes 2 to 6 built in createEntries pass,
     * while 0 or 24 return false.
     */
    @Override
    public boolean isValidRequestCode(int requestCode) {
        return requestCode >= 1 && requestCode <= 7;
    }
}
