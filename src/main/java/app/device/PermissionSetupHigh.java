/*
 * Builds the ordered permission list for one ManualOpenList variant. Each entry gets its icon,
 * description, request code, auto-repair flag and guide text from the ROM version string, the
 * Android SDK level and PermissionUtils predicates. createEntries builds up to seven entries in a
 * fixed order and appends each to the inherited entries list only when its gate holds. Three hook
 * overrides build separate auto-start, background and lock-screen items that createEntries does
 * not append. Auto-repair flags copied from inherited visibility checks are read once, when
 * createEntries runs.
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

public class PermissionSetupHigh extends ManualOpenList {
    /**
     * Auto-start hook entry, request code 8. It starts unchecked, uses the same icon for both
     * states and is never auto-repaired; only its request code and guide text differ from the
     * other two hooks.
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
     * Background hook entry, request code 10. The lock-screen hook below takes 9, the reverse of
     * the lists where background is 9.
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
        entity.setGuideDescFromRes(R.string.permission_guide_locker_launch_app_desc);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Appends in this order, minus any entry whose gate fails: usage access (24), overlay (2),
     * auto start (4), write settings (5), accessibility (7), phone storage (6), notification (3).
     * One variable is reassigned for each item, so each entity must be fully set up before the
     * next new. Every entity is built even when its gate later rejects it.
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
        entity.setOpened(true);
        // Copies isLockScreenVisible() as it stands right now; a later change to that visibility
        // does not reach this entity.
        entity.setAutoRepaired(isLockScreenVisible());
        // ROMs where isVersionAtLeast("V12") holds get the app-launch guide and all others get the
        // common guide. The auto-start entry below uses the same V12 split.
        if (StringUtils.isVersionAtLeast("V12")) {
            entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep1);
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
        entity.setOpened(true);
        // This flag follows isFloatVisible(), not the lock-screen check used for the overlay
        // entry.
        entity.setAutoRepaired(isFloatVisible());
        if (StringUtils.isVersionAtLeast("V12")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_desc3);
        } else {
            entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        }
        if (PermissionUtils.isBrandGroupD()) entries.add(entity);

        // Exists only from API 23 on, and even then is appended only when isModeE() holds.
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
            if (PermissionUtils.isModeE()) entries.add(entity);
        }

        if (StringUtils.isVersionAtLeast("V5.0")) {
            entity = new AccessibilityItem();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_accessibility);
            entity.setCheckDrawable(R.drawable.ic_permission_accessibility);
            entity.setDesc(R.string.desc_vi_accessibility_not_opened);
            entity.setRequestCode(7);
            // Only an exact "V5.2.1" ROM on API 24 or 25 (N up to but excluding O) gets the
            // alternate guide. No brand gate applies, so the entry is appended whenever the V5.0
            // check passes.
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
            // The V12 branch is tested first, so such a ROM gets that guide and is marked opened
            // even if a later condition also matches. When no branch matches, no guide text is set
            // and the entity keeps its default, yet it is still appended.
            if (StringUtils.isVersionAtLeast("V12")) {
                entity.setGuideDescFromRes(R.string.permission_guide_all_files_access_desc3);
                entity.setOpened(true);
            } else if (StringUtils.isVersionAtLeast("V5.0") || StringUtils.isVersionBelow("V3.2") || TextUtils.equals(RomUtils.getRomVersion(), "V3.2")) {
                entity.setGuideDescFromRes(R.string.permission_guide_all_files_access_desc);
            }
            entity.setAutoRepaired(true);
            entries.add(entity);
        }


        entity = new NotificationPermissionEntity();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_accessibility);
        entity.setCheckDrawable(R.drawable.ic_permission_accessibility);
        entity.setDesc(PermissionUtils.getStateTitleResId());
        entity.setPermissionName(R.string.permission_title_notification_version2);
        entity.setRequestCode(3);
        // From isApi30Plus() on, the entry is always auto-repaired with one guide. Below that, the
        // flag follows isAutoStartVisible(), and the guide is chosen by isApiAbove28(), then V5.0,
        // then the common text, first match winning.
        if (RomUtils.isApi30Plus()) {
            entity.setAutoRepaired(true);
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
    }
}
