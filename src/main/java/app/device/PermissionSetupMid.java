/*
 * Builds a ManualOpenList variant with the same seven entries, gates and order as
 * PermissionSetupHigh, but most guide texts are fixed rather than picked by ROM version. Version
 * and SDK checks still decide whether write settings, accessibility and phone storage are built at
 * all. Brand predicates decide whether the others are appended. The three hooks build entries 8,
 * 10 and 9, which createEntries does not append.
 */
package app.device;

import android.os.Build;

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

public class PermissionSetupMid extends ManualOpenList {
    /**
     * Auto-start hook, request code 8. It starts unchecked, is never auto-repaired, and uses the
     * same icon for both states.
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
     * Request code 10 here, while lock screen below takes 9.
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
     * Appends in this order, skipping any whose gate fails: usage access (24), overlay (2), auto
     * start (4), write settings (5), accessibility (7), phone storage (6), notification (3). Each
     * entity is fully built before its gate is tested, and the single variable is then reused.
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
        // Snapshot of isLockScreenVisible() at the time this method runs. The guide text is fixed
        // to ep3 for every ROM version.
        entity.setAutoRepaired(isLockScreenVisible());
        entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep3);
        if (PermissionUtils.isBrandGroupB()) entries.add(entity);


        entity = new AutoStartPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_autostart);
        entity.setCheckDrawable(R.drawable.ic_permission_autostart);
        entity.setDesc(PermissionUtils.getStateHintResId());
        entity.setPermissionName(R.string.permission_title_auto_start);
        entity.setRequestCode(4);
        entity.setOpened(true);
        // Follows isFloatVisible(), read once now. Like the overlay entry it is marked opened.
        entity.setAutoRepaired(isFloatVisible());
        entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_desc3);
        if (PermissionUtils.isBrandGroupD()) entries.add(entity);

        // Below API 23 this entry is never built. Above it, isModeE() still decides whether it is
        // appended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            entity = new WriteSettingsPermission();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_normal);
            entity.setCheckDrawable(R.drawable.ic_permission_normal);
            entity.setDesc(R.string.set_ringtone_desc);
            entity.setPermissionName(R.string.permission_write_settings);
            entity.setRequestCode(5);
            entity.setGuideDescFromRes(R.string.permission_guide_write_system_settings_desc);
            entity.setAutoRepaired(true);
            if (PermissionUtils.isModeE()) entries.add(entity);
        }

        // Appended whenever isVersionAtLeast("V5.0") holds, with no brand gate.
        if (StringUtils.isVersionAtLeast("V5.0")) {
            entity = new AccessibilityItem();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_accessibility);
            entity.setCheckDrawable(R.drawable.ic_permission_accessibility);
            entity.setDesc(R.string.desc_vi_accessibility_not_opened);
            entity.setRequestCode(7);
            entity.setGuideDescFromRes(R.string.permission_guide_enable_accessibility_desc);
            entity.setAutoRepaired(true);
            entries.add(entity);
        }

        // Only the Harmony check gates this entry, and it is always marked opened with the desc3
        // guide.
        if (RomUtils.isHarmonyOsBetween4And10()) {
            entity = new PhoneStoragePermission();
            entity.setChecked(false);
            entity.setNormalDrawable(R.mipmap.icon_permision_phone_normal);
            entity.setCheckDrawable(R.mipmap.icon_permision_phone_normal);
            entity.setDesc(PermissionUtils.getSpecialAccessTextResId());
            entity.setRequestCode(6);
            entity.setGuideDescFromRes(R.string.permission_guide_all_files_access_desc3);
            entity.setOpened(true);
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
        // Always auto-repaired here, with no API-level split, so its only gate is isBrandGroupA().
        entity.setAutoRepaired(true);
        entity.setGuideDescFromRes(R.string.permission_guide_turn_on_notification_desc);
        if (PermissionUtils.isBrandGroupA()) entries.add(entity);
    }

}
