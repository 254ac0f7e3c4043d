/*
 * Builds the permission guide for ROMs identified by version strings from RomUtils.getRomVersion()
 * and StringUtils comparisons. createEntries configures and gates seven special-permission entries
 * in this order: usage access, overlay, auto start, write settings, accessibility, phone storage
 * and notification. Three overrides supply manual-guide entities under request codes 8, 10 and 9.
 * Unlike the other lists, auto-repair here never depends on RomUtils.isSupportedRomVersion(). It
 * is either fixed at true or tied to a single visibility check.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import app.permission.AccessibilityItem;
import app.permission.AutoStartPermission;
import app.permission.ContactsPermission;
import app.permission.NotificationPermissionEntity;
import app.permission.OverlayPermissionEntity;
import app.permission.PermissionEntity;
import app.permission.PhoneStoragePermission;
import app.permission.UsageAccessPermission;
import app.permission.WriteSettingsPermission;
import app.util2.StringUtils;
import com.dranolin.widget.R;

public class OemPermissionList extends ManualOpenList {

    /**
     * Request code 8 with this list's own auto-start hint resource; unchecked and not
     * auto-repaired.
     */
    @Override
    protected PermissionEntity createAutoStartEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.mipmap.setting_icon_wrong);
        entity.setCheckDrawable(R.mipmap.setting_icon_wrong);
        entity.setDesc(R.string.permission_manual_desc);
        entity.setRequestCode(8);
        entity.setGuideDescFromRes(R.string.permission_auto_start_vivo_hint);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * The background entity uses request code 10 here, because in this class code 9 belongs to
     * createLockScreenEntity.
     */
    @Override
    protected PermissionEntity createBackgroundEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.mipmap.setting_icon_wrong);
        entity.setCheckDrawable(R.mipmap.setting_icon_wrong);
        entity.setDesc(R.string.permission_manual_desc);
        entity.setRequestCode(10);
        entity.setGuideDescFromRes(R.string.permission_background_vivo_hint);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Lock-screen manual-guide entity under request code 9, with the same unchecked,
     * non-auto-repaired shape as the other two.
     */
    @Override
    protected PermissionEntity createLockScreenEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.mipmap.setting_icon_wrong);
        entity.setCheckDrawable(R.mipmap.setting_icon_wrong);
        entity.setDesc(R.string.permission_manual_desc);
        entity.setRequestCode(9);
        entity.setGuideDescFromRes(R.string.permission_rom_lock_vivo_hint);
        entity.setAutoRepaired(false);
        return entity;
    }

    @Override
    protected void createEntries() {
        PermissionEntity usageAccessPermission = new UsageAccessPermission();
        usageAccessPermission.setChecked(false); // 初始化时，不知道权限检测结果
        usageAccessPermission.setNormalDrawable(R.mipmap.setting_icon_right);
        usageAccessPermission.setCheckDrawable(R.mipmap.setting_icon_right);
        usageAccessPermission.setDesc(PermissionUtils.getSpecialAccessTextResId());
        usageAccessPermission.setPermissionName(R.string.permission_usage_access_title);
        usageAccessPermission.setRequestCode(24);
        // Usage access is always auto-repaired and guided, and joins the list only for brands
        // isBrandSpecial() reports.
        usageAccessPermission.setAutoRepaired(true);
        usageAccessPermission.setGuided(true);
        usageAccessPermission.setGuideDescFromRes(R.string.permission_scratch);
        if (PermissionUtils.isBrandSpecial()) {
            entries.add(usageAccessPermission);
        }

        PermissionEntity alertPermission = new OverlayPermissionEntity();
        alertPermission.setChecked(false); // 初始化时，不知道权限检测结果
        alertPermission.setNormalDrawable(R.mipmap.permission_icon_float);
        alertPermission.setCheckDrawable(R.mipmap.permission_icon_float);
        alertPermission.setDesc(PermissionUtils.getStateDescResId());
        alertPermission.setPermissionName(R.string.permission_float_english);
        alertPermission.setRequestCode(2);
        // Auto-repair follows isLockScreenVisible() alone.
        alertPermission.setAutoRepaired(isLockScreenVisible());
        // The exact "V2.1" and "V5.2.1" matches and the isColorOsV521() test come before the
        // broader isVersionAtLeast("V5.0") test. Since the chain stops at the first match, moving
        // that test earlier could change the hint for those versions.
        if (TextUtils.equals(RomUtils.getRomVersion(), "V2.1")) {
            alertPermission.setGuideDescFromRes(R.string.permission_float_vivo_hint);
        } else if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")) {
            alertPermission.setGuideDescFromRes(R.string.permission_scratch);
        } else if (RomUtils.isColorOsV521()) {
            alertPermission.setGuideDescFromRes(R.string.permission_scratch);
        } else if (StringUtils.isVersionAtLeast("V5.0")) {
            alertPermission.setGuideDescFromRes(R.string.permission_float_oppo_permission);
        } else {
            alertPermission.setGuideDescFromRes(R.string.permission_scratch);
        }
        // Overlay is added only for brands that PermissionUtils.isBrandGroupB() reports.
        if (PermissionUtils.isBrandGroupB()) {
            entries.add(alertPermission);
        }

        PermissionEntity permission = new AutoStartPermission();
        permission.setChecked(false);
        permission.setNormalDrawable(R.mipmap.permission_icon_auto_start);
        permission.setCheckDrawable(R.mipmap.permission_icon_auto_start);
        permission.setDesc(PermissionUtils.getStateHintResId());
        permission.setPermissionName(R.string.permission_background_manage);
        permission.setRequestCode(4);
        // Auto-repair follows isFloatVisible() alone.
        permission.setAutoRepaired(isFloatVisible());
        // The first match wins. Example: ROM version "V5.2.1" at API 25 satisfies N (24) <= 25 < O
        // (26) and gets the special-access summary. The same version at API 26 skips that branch
        // and moves on to the V11, background-restriction and V5.0 tests.
        if (StringUtils.isVersionInRange("V3.1", "V3.2")) {
            permission.setGuideDescFromRes(R.string.permission_open_special_access_summary);
        } else if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            permission.setGuideDescFromRes(R.string.permission_open_special_access_summary);
        } else if (StringUtils.isVersionAtLeast("V11")) {
            permission.setGuideDescFromRes(R.string.permission_oppo_auto_start_hint);
        } else if (RomUtils.isOppoBackgroundRestricted()) {
            if (RomUtils.isColorOsPermissionTopAvailable()) {
                permission.setGuideDescFromRes(R.string.permission_open_special_access_summary);
            } else {
                permission.setGuideDescFromRes(R.string.permission_auto_start_oppo_over_android_8_hint);
            }
        } else if (StringUtils.isVersionAtLeast("V5.0")) {
            permission.setGuideDescFromRes(R.string.permission_oppo_5_hint);
            // Above API 28 a retry hint is set alongside the V5.0 hint; otherwise only the primary
            // hint exists.
            if (RomUtils.isApiAbove28()) {
                permission.setRetryGuideDescFromRes(R.string.permission_auto_start_oppo_over_android_8_hint);
            }
        } else {
            permission.setGuideDescFromRes(R.string.permission_scratch);
        }
        // Auto start is added only for brands that PermissionUtils.isBrandGroupD() reports.
        if (PermissionUtils.isBrandGroupD()) {
            entries.add(permission);
        }

        // API 23 or higher only. The entry is always auto-repaired, its hint depends on the V5.0
        // test, and it is added only under isModeE().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionEntity writeSettingsPermission = new WriteSettingsPermission();
            writeSettingsPermission.setChecked(false);
            writeSettingsPermission.setNormalDrawable(R.mipmap.setting_icon_wrong);
            writeSettingsPermission.setCheckDrawable(R.mipmap.setting_icon_wrong);
            writeSettingsPermission.setDesc(R.string.permission_write_system_settings);
            writeSettingsPermission.setPermissionName(R.string.permission_write_system_settings_chinese);
            writeSettingsPermission.setRequestCode(5);
            if (StringUtils.isVersionAtLeast("V5.0")) {
                writeSettingsPermission.setGuideDescFromRes(R.string.permission_write_system_settings_hint_english);
            } else {
                writeSettingsPermission.setGuideDescFromRes(R.string.permission_scratch);
            }
            writeSettingsPermission.setAutoRepaired(true);
            if (PermissionUtils.isModeE()) {
                entries.add(writeSettingsPermission);
            }
        }

        // The accessibility entry exists only from "V5.0" up and, unlike the other entries, is
        // added with no brand or mode gate. It uses request code 7.
        if (StringUtils.isVersionAtLeast("V5.0")) {
            PermissionEntity accessibilityItem = new AccessibilityItem();
            accessibilityItem.setChecked(false);
            accessibilityItem.setNormalDrawable(R.mipmap.permission_icon_notification);
            accessibilityItem.setCheckDrawable(R.mipmap.permission_icon_notification);
            accessibilityItem.setDesc(R.string.permission_accessibility_notification);
            accessibilityItem.setRequestCode(7);
            // Same version-and-API window as in the auto-start chain: "V5.2.1" on API 24 or 25
            // gets the lock-screen hint.
            if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                accessibilityItem.setGuideDescFromRes(R.string.permission_lock_screen_vivo_hint);
            } else {
                accessibilityItem.setGuideDescFromRes(R.string.permission_accessibility_notification_hint);
            }
            accessibilityItem.setAutoRepaired(true);
            entries.add(accessibilityItem);
        }
        if (RomUtils.isHarmonyOsBetween4And10()) {
            PermissionEntity phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setChecked(false);
            phoneStoragePermission.setNormalDrawable(R.mipmap.permission_icon_float);
            phoneStoragePermission.setCheckDrawable(R.mipmap.permission_icon_float);
            phoneStoragePermission.setDesc(PermissionUtils.getStateTextResId());
            phoneStoragePermission.setRequestCode(6);
            // A guide description is set only when the version is at least "V5.0", below "V3.2",
            // or exactly "V3.2". A version above "V3.2" but below "V5.0" gets no guide description
            // from this method.
            if (StringUtils.isVersionAtLeast("V5.0")
                    || StringUtils.isVersionBelow("V3.2")
                    || TextUtils.equals(RomUtils.getRomVersion(), "V3.2")) {
                phoneStoragePermission.setGuideDescFromRes(R.string.permission_phone_storage_hint);
            }
            phoneStoragePermission.setAutoRepaired(true);
            entries.add(phoneStoragePermission);
        }

        PermissionEntity noticePermission = new NotificationPermissionEntity();
        noticePermission.setChecked(false);
        noticePermission.setNormalDrawable(R.mipmap.permission_icon_notification);
        noticePermission.setCheckDrawable(R.mipmap.permission_icon_notification);
        noticePermission.setDesc(PermissionUtils.getStateTitleResId());
        noticePermission.setPermissionName(R.string.permission_notification);
        noticePermission.setRequestCode(3);
        // When isApi31OrHarmony12() holds, the entry is always auto-repaired with its own hint.
        // Otherwise auto-repair follows isAutoStartVisible(), and the hint is chosen first by API
        // level above 28, then by the V5.0 test.
        if (RomUtils.isApi31OrHarmony12()) {
            noticePermission.setAutoRepaired(true);
            noticePermission.setGuideDescFromRes(R.string.permission_notification_hint_chinese3);
        } else {
            noticePermission.setAutoRepaired(isAutoStartVisible());
            if (RomUtils.isApiAbove28()) {
                noticePermission.setGuideDescFromRes(R.string.permission_open_alert_oppo_hint_chinese);
            } else if (StringUtils.isVersionAtLeast("V5.0")) {
                noticePermission.setGuideDescFromRes(R.string.permission_open_notice_oppo_hint);
            } else {
                noticePermission.setGuideDescFromRes(R.string.permission_scratch);
            }
        }
        // Notification is the last entry added, and only for brands that isBrandGroupA() reports.
        if (PermissionUtils.isBrandGroupA()) {
            entries.add(noticePermission);
        }
    }
}
