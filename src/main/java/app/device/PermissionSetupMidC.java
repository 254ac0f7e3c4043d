/*
 * Builds a ManualOpenList variant in the order 24, 2, 4, 3, 5, 7, 6, appending each entry only
 * when its gate holds. The overlay and auto-start guides also depend on
 * RomUtils.isOppoBackgroundRestricted(). Auto start can carry a retry guide, and from API 30 on
 * the notification entry is not auto-repaired. Three hooks build entries 8, 10 and 9, and the
 * lock-screen one uses its desc2 guide. Every entry created in createEntries except accessibility
 * is marked guided, and none is marked opened.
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

public class PermissionSetupMidC extends ManualOpenList {
    /**
     * Auto-start hook, request code 8. It is never auto-repaired and starts unchecked.
     */
    @Override
    protected PermissionEntity createAutoStartEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.desc_stopped_cannot_auto_start);
        entity.setRequestCode(8);
        entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Request code 10, while the lock-screen hook below takes 9 and its own second guide text.
     */
    @Override
    protected PermissionEntity createBackgroundEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.desc_stopped_cannot_auto_start);
        entity.setRequestCode(10);
        entity.setGuideDescFromRes(R.string.permission_guide_background_running_desc);
        entity.setAutoRepaired(false);
        return entity;
    }

    @Override
    protected PermissionEntity createLockScreenEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.desc_stopped_cannot_auto_start);
        entity.setRequestCode(9);
        entity.setGuideDescFromRes(R.string.permission_guide_locker_launch_app_desc2);
        entity.setAutoRepaired(false);
        return entity;
    }


    /**
     * Appends in this order, minus failed gates: usage access (24), overlay (2), auto start (4),
     * notification (3), write settings (5), accessibility (7), phone storage (6). Each entity is
     * fully configured before the next reuse of the variable.
     */
    @Override
    protected void createEntries() {
        PermissionEntity entity = new UsageAccessPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_float);
        entity.setCheckDrawable(R.drawable.ic_permission_float);
        entity.setDesc(PermissionUtils.getStateTextResId());
        entity.setPermissionName(R.string.vi_title_permission_manage);
        entity.setRequestCode(24);
        entity.setAutoRepaired(true);
        entity.setGuided(true);
        entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        if (PermissionUtils.isBrandSpecial()) entries.add(entity);


        entity = new OverlayPermissionEntity();
        entity.setChecked(false);
        entity.setNormalDrawable(R.mipmap.icon_permision_phone_normal);
        entity.setCheckDrawable(R.mipmap.icon_permision_phone_normal);
        entity.setDesc(PermissionUtils.getStateDescResId());
        entity.setPermissionName(R.string.permission_title_background_pop);
        entity.setRequestCode(2);
        // Snapshot of isLockScreenVisible() at this moment, not kept in sync afterwards.
        entity.setAutoRepaired(isLockScreenVisible());
        entity.setGuided(true);
        // First match wins. An exact "V2.1" gets ep1, while "V5.2.1" and restricted ROMs get the
        // common text. These are tested before the V5.0 check, so a restricted V5.0+ ROM never
        // reaches ep2_desc2.
        if (TextUtils.equals(RomUtils.getRomVersion(), "V2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep1_desc);
        } else if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        } else if (RomUtils.isOppoBackgroundRestricted()) {
            entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        } else if (StringUtils.isVersionAtLeast("V5.0")) {
            entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep2_desc2);
        } else {
            entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        }
        if (PermissionUtils.isBrandGroupB()) entries.add(entity);


        entity = new AutoStartPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_autostart);
        entity.setCheckDrawable(R.drawable.ic_permission_autostart);
        entity.setDesc(PermissionUtils.getStateHintResId());
        entity.setPermissionName(R.string.permission_title_auto_start);
        entity.setRequestCode(4);
        // Follows isFloatVisible(), read once here.
        entity.setAutoRepaired(isFloatVisible());
        entity.setGuided(true);
        // The range and exact "V5.2.1" cases are tested first and both get desc2. Restricted ROMs
        // come next, and only then the general V5.0 check.
        if (StringUtils.isVersionInRange("V3.1", "V3.2") || TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_desc2);
        } else if (RomUtils.isOppoBackgroundRestricted()) {
            // Within the restricted case, the guide depends on isColorOsPermissionTopAvailable():
            // desc2 when it holds, the stopped-auto-start desc3 text otherwise.
            if (RomUtils.isColorOsPermissionTopAvailable()) {
                entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_desc2);
            } else {
                entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc3);
            }
        } else if (StringUtils.isVersionAtLeast("V5.0")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_ep2_desc);
            // A retry guide is set only on this V5.0 path and only when isApiAbove28() holds.
            // Other paths leave the retry guide untouched.
            if (RomUtils.isApiAbove28()) {
                entity.setRetryGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc3);
            }
        } else {
            entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        }
        if (PermissionUtils.isBrandGroupD()) entries.add(entity);

        entity = new NotificationPermissionEntity();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_accessibility);
        entity.setCheckDrawable(R.drawable.ic_permission_accessibility);
        entity.setDesc(PermissionUtils.getStateTitleResId());
        entity.setPermissionName(R.string.permission_title_notification_version2);
        entity.setRequestCode(3);
        entity.setGuided(true);
        // From isApi30Plus() on, the entry is never auto-repaired, the reverse of
        // PermissionSetupHigh. Below that, the flag follows isAutoStartVisible(), and the guide
        // goes by isApiAbove28(), then V5.0, then the common text.
        if (RomUtils.isApi30Plus()) {
            entity.setAutoRepaired(false);
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_notification);
        } else {
            entity.setAutoRepaired(isAutoStartVisible());
            if (RomUtils.isApiAbove28()) {
                entity.setGuideDescFromRes(R.string.permission_guide_turn_on_notification_desc3);
            } else if (StringUtils.isVersionAtLeast("V5.0")) {
                entity.setGuideDescFromRes(R.string.permission_guide_turn_on_notification_desc2);
            } else {
                entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
            }
        }
        if (PermissionUtils.isBrandGroupA()) entries.add(entity);

        // Not built below API 23. Above it, it is appended only when isModeE() holds, with the
        // guide split on V5.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            entity = new WriteSettingsPermission();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_normal);
            entity.setCheckDrawable(R.drawable.ic_permission_normal);
            entity.setDesc(R.string.set_ringtone_desc);
            entity.setPermissionName(R.string.permission_write_settings);
            entity.setRequestCode(5);
            if (StringUtils.isVersionAtLeast("V5.0")) {
                entity.setGuideDescFromRes(R.string.permission_guide_write_system_settings_desc);
            } else {
                entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
            }
            entity.setAutoRepaired(true);
            entity.setGuided(true);
            if (PermissionUtils.isModeE()) entries.add(entity);
        }

        // Appended whenever V5.0 passes, with no brand gate and no guided flag.
        if (StringUtils.isVersionAtLeast("V5.0")) {
            entity = new AccessibilityItem();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_accessibility);
            entity.setCheckDrawable(R.drawable.ic_permission_accessibility);
            entity.setDesc(R.string.desc_vi_accessibility_not_opened);
            entity.setRequestCode(7);
            // Only an exact "V5.2.1" on API 24 or 25 gets desc2.
            if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                entity.setGuideDescFromRes(R.string.permission_guide_enable_accessibility_desc2);
            } else {
                entity.setGuideDescFromRes(R.string.permission_guide_enable_accessibility_desc);
            }
            entity.setAutoRepaired(true);
            entries.add(entity);
        }

        if (RomUtils.isHarmonyOsBetween4And10()) {
            entity = new PhoneStoragePermission();
            entity.setChecked(false);
            entity.setNormalDrawable(R.mipmap.icon_permision_phone_normal);
            entity.setCheckDrawable(R.mipmap.icon_permision_phone_normal);
            entity.setDesc(PermissionUtils.getSpecialAccessTextResId());
            entity.setRequestCode(6);
            // If none of these three version conditions holds, no guide text is set, yet the entry
            // is still appended and marked guided.
            if (StringUtils.isVersionAtLeast("V5.0") || StringUtils.isVersionBelow("V3.2") || TextUtils.equals(RomUtils.getRomVersion(), "V3.2")) {
                entity.setGuideDescFromRes(R.string.permission_guide_all_files_access_desc);
            }
            entity.setAutoRepaired(true);
            entity.setGuided(true);
            entries.add(entity);
        }
    }
}
