/*
 * Builds the default list of permission entries a user is guided to turn on by hand. It is the
 * concrete subclass whose createEntries the base constructor calls. Each entry gets its icons,
 * description, name, request code and guide text, and its guide text and opened flag are picked
 * from the system version string and the API level. Entries are appended only when their
 * PermissionUtils condition holds. Visibility hooks from the base feed each entry's auto-repaired
 * flag, and the isAutoStartVisible override here changes that flag for two entries.
 */
package app.device;

import android.os.Build;

import app.permission.AutoStartPermission;
import app.permission.BackgroundPopupPermission;
import app.permission.LockScreenPermission;
import app.permission.NotificationPermissionEntity;
import app.permission.OverlayPermissionEntity;
import app.permission.PermissionEntity;
import app.permission.UsageAccessPermission;
import app.permission.WriteSettingsPermission;

import app.util2.StringUtils;
import com.dranolin.widget.R;

/**
 * 默认权限列表
 *
 */

public class DefaultManualOpenList extends ManualOpenList {

    /**
     * Hides auto start on API 30 and above, and elsewhere defers to the base, which returns true.
     * createEntries reads this for the usage-access and notification entries.
     */
    @Override
    public boolean isAutoStartVisible() {
        if (RomUtils.isApi30Plus()) {
            return false;
        }
        return super.isAutoStartVisible();
    }

    /**
     * Runs from the base constructor and from reload. On construction it runs after the
     * accessibility entry may have been added, so these entries follow it in this method's order.
     * One variable is reused for every entity, and each entity is fully configured even when its
     * condition keeps it out of the list.
     */
    @Override
    protected void createEntries() {
        PermissionEntity permissionEntity = new OverlayPermissionEntity();
        permissionEntity.setChecked(false);
        permissionEntity.setNormalDrawable(R.mipmap.icon_permision_phone_normal);
        permissionEntity.setCheckDrawable(R.mipmap.icon_permision_phone_normal);
        permissionEntity.setDesc(PermissionUtils.getStateDescResId());
        permissionEntity.setPermissionName(R.string.float_window);
        // Each entity gets its own request code, and refreshEntries identifies entries by these
        // numbers, for example 5 and 7.
        permissionEntity.setRequestCode(2);
        permissionEntity.setAutoRepaired(isFloatVisible());
        permissionEntity.setGuided(true);

        // The first matching branch wins. Example: a version that fails V150 and passes V11, on
        // API 29, takes the permission-manage text and leaves its opened flag untouched. Only the
        // V150 branch and the fallback branch mark the entry opened.
        if (StringUtils.isVersionAtLeast("V150")) {
            permissionEntity.setGuideDescFromRes(R.string.permission_guide_manual);
            permissionEntity.setOpened(true);
        } else if (RomUtils.isApi30Plus()) {
            permissionEntity.setGuideDescFromRes(R.string.float_window_guide_other_permissions);
        }  else if (StringUtils.isVersionAtLeast("V11") && RomUtils.isApiBelow30()) {
            permissionEntity.setGuideDescFromRes(R.string.float_window_guide_permission_manage);
        } else {
            permissionEntity.setGuideDescFromRes(R.string.float_window_guide_default);
            permissionEntity.setOpened(true);
        }


        // The overlay entity is built either way but is listed only for brand group B.
        if (PermissionUtils.isBrandGroupB()) {
            entries.add(permissionEntity);
        }

        // The write-settings entry exists only from API 23; below that nothing is built or added
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionEntity = new WriteSettingsPermission();
            permissionEntity.setChecked(false);
            permissionEntity.setNormalDrawable(R.mipmap.icon_permision_ring_normal);
            permissionEntity.setCheckDrawable(R.mipmap.icon_permision_ring_normal);
            permissionEntity.setDesc(R.string.set_ringtone_desc);
            permissionEntity.setPermissionName(R.string.modify_system_settings);
            permissionEntity.setRequestCode(6);

            // Versions at least V11 get the other-permissions text. Older ones get the default
            // text and are also marked opened.
            if (StringUtils.isVersionAtLeast("V11")) {
                permissionEntity.setGuideDescFromRes(R.string.system_settings_guide_other_permissions);
            } else {
                permissionEntity.setGuideDescFromRes(R.string.system_settings_guide_default);
                permissionEntity.setOpened(true);
            }

            permissionEntity.setGuideGif(R.drawable.write_setting_guide);
            permissionEntity.setAutoRepaired(isBatteryOptimizationVisible());
            permissionEntity.setGuided(true);

            // Listed only when mode E applies, even though it is built on every API 23+ device.
            if (PermissionUtils.isModeE()) {
                entries.add(permissionEntity);
            }
        }

        permissionEntity = new AutoStartPermission();
        permissionEntity.setChecked(false);
        permissionEntity.setNormalDrawable(R.mipmap.icon_permision_boot_normal);
        permissionEntity.setCheckDrawable(R.mipmap.icon_permision_boot_normal);
        permissionEntity.setDesc(PermissionUtils.getStateHintResId());
        permissionEntity.setPermissionName(R.string.auto_start);
        permissionEntity.setRequestCode(4);
        // Auto-repaired here depends on the version string rather than a visibility hook: it is
        // true when the version is at least V9.
        permissionEntity.setAutoRepaired(StringUtils.isVersionAtLeast("V9"));
        permissionEntity.setGuided(true);
        permissionEntity.setGuideDescFromRes(R.string.auto_start_guide);

        if (PermissionUtils.isBrandGroupD()) {
            entries.add(permissionEntity);
        }

        permissionEntity = new LockScreenPermission();
        permissionEntity.setChecked(false);
        permissionEntity.setNormalDrawable(R.mipmap.icon_permision_lock_normal);
        permissionEntity.setCheckDrawable(R.mipmap.icon_permision_lock_normal);
        permissionEntity.setDesc(R.string.lock_screen_show_desc);
        permissionEntity.setPermissionName(R.string.lock_screen_show);
        // Marked opened unconditionally, unlike the overlay and write-settings entries, whose
        // opened flag depends on the version.
        permissionEntity.setOpened(true);
        permissionEntity.setRequestCode(5);

        // The first passing test picks the text, so reordering these checks changes the result for
        // any version that passes more than one.
        if (StringUtils.isVersionAtLeast("V150")) {
            permissionEntity.setGuideDescFromRes(R.string.lock_screen_show_guide_permissions_other);
        } else if (StringUtils.isVersionAtLeast("V12")) {
            permissionEntity.setGuideDescFromRes(R.string.lock_screen_show_guide_other_permissions);
        } else {
            permissionEntity.setGuideDescFromRes(R.string.lock_screen_show_guide_default);
        }

        permissionEntity.setAutoRepaired(isLockScreenVisible());
        permissionEntity.setGuided(true);

        // Listed only for brand group C.
        if (PermissionUtils.isBrandGroupC()) {
            entries.add(permissionEntity);
        }

        permissionEntity = new BackgroundPopupPermission();
        permissionEntity.setChecked(false);
        permissionEntity.setNormalDrawable(R.mipmap.icon_permision_bg_pop_normal);
        permissionEntity.setCheckDrawable(R.mipmap.icon_permision_bg_pop_normal);
        permissionEntity.setDesc(R.string.background_popup_desc);
        permissionEntity.setPermissionName(R.string.background_popup);
        permissionEntity.setOpened(true);
        permissionEntity.setRequestCode(7);

        if (StringUtils.isVersionAtLeast("V150")) {
            permissionEntity.setGuideDescFromRes(R.string.background_popup_guide_permissions_other);
        } else if (StringUtils.isVersionAtLeast("V12")) {
            permissionEntity.setGuideDescFromRes(R.string.background_popup_guide_other_permissions);
        } else {
            permissionEntity.setGuideDescFromRes(R.string.background_popup_guide_default);
        }

        permissionEntity.setAutoRepaired(isBackgroundVisible());
        permissionEntity.setGuided(true);
        // This is the only entry appended without a condition, so every list built here contains
        // it.
        entries.add(permissionEntity);

        permissionEntity = new UsageAccessPermission();
        permissionEntity.setChecked(false);
        permissionEntity.setNormalDrawable(R.mipmap.icon_permission_usage_normal);
        permissionEntity.setCheckDrawable(R.mipmap.icon_permission_usage_normal);
        permissionEntity.setDesc(PermissionUtils.getStateTextResId());
        permissionEntity.setPermissionName(R.string.usage_access_permission);
        permissionEntity.setRequestCode(24);
        // Follows isAutoStartVisible, so with this class's override it is false on API 30 and
        // above.
        permissionEntity.setAutoRepaired(isAutoStartVisible());
        permissionEntity.setGuided(true);
        permissionEntity.setGuideDescFromRes(R.string.accessibility_guide);
        // Listed only when isBrandSpecial holds.
        if (PermissionUtils.isBrandSpecial()) {
            entries.add(permissionEntity);
        }

        permissionEntity = new NotificationPermissionEntity();
        permissionEntity.setChecked(false);
        permissionEntity.setNormalDrawable(R.mipmap.icon_permision_notify_normal);
        permissionEntity.setCheckDrawable(R.mipmap.icon_permision_notify_normal);
        permissionEntity.setDesc(PermissionUtils.getStateTitleResId());
        permissionEntity.setPermissionName(R.string.notification_permission);
        permissionEntity.setRequestCode(3);
        permissionEntity.setAutoRepaired(isAutoStartVisible());
        permissionEntity.setGuided(true);

        // Tested in this order: V13 first, then V12 combined with API 30+. Anything else,
        // including V12 below API 30, falls to the manage text.
        if (StringUtils.isVersionAtLeast("V13")) {
            permissionEntity.setGuideDescFromRes(R.string.notification_guide_default);
        } else if (StringUtils.isVersionAtLeast("V12") && RomUtils.isApi30Plus()) {
            permissionEntity.setGuideDescFromRes(R.string.notification_guide_status_bar);
        } else {
            permissionEntity.setGuideDescFromRes(R.string.notification_guide_manage);
        }

        // Last entry appended; it is listed only for brand group A.
        if (PermissionUtils.isBrandGroupA()) {
            entries.add(permissionEntity);
        }
    }

    /**
     * Keeps the base range of 1 to 24. The codes assigned in this class are 2 to 7 and 24, and the
     * base assigns 1 to the accessibility entry.
     */
    @Override
    public boolean isValidRequestCode(int requestCode) {
        return requestCode >= 1 && requestCode <= 24;
    }
}
