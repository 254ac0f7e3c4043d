/*
 * Builds a ManualOpenList variant whose guide texts depend on exact ROM version strings, version
 * ranges and SDK level. Exact-version checks are always tested before the broader V5.0 check.
 * Compared with the sibling lists, notification comes before write settings, no entry is marked
 * opened, and accessibility is allowed from V3.2. All entries except accessibility are marked
 * guided. Only the auto-start (8) and background (9) hooks are overridden.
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

public class PermissionSetupMidB extends ManualOpenList {
    /**
     * Auto-start hook, request code 8. It is never auto-repaired, and its icon is the same for
     * normal and checked states.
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
     * Background uses request code 9 in this list, with the desc2 background guide.
     */
    @Override
    protected PermissionEntity createBackgroundEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.desc_stopped_cannot_auto_start);
        entity.setRequestCode(9);
        entity.setGuideDescFromRes(R.string.permission_guide_background_running_desc2);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Appends in this order, skipping failed gates: usage access (24), overlay (2), auto start
     * (4), notification (3), write settings (5), accessibility (7), phone storage (6). Each entity
     * is built before its gate is tested and then the variable is reused.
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
        entity.setAutoRepaired(isLockScreenVisible());
        entity.setGuided(true);
        // An exact "V2.1" or "V5.2.1" ROM is matched before the V3.1–V3.2 range, so those two get
        // their own texts. Anything matching none of the three gets the common guide.
        if (TextUtils.equals(RomUtils.getRomVersion(), "V2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep1_desc);
        } else if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep3_desc);
        } else if (StringUtils.isVersionInRange("V3.1", "V3.2")) {
            entity.setGuideDescFromRes(R.string.permission_guide_app_launch_ep2_desc);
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
        // Follows isFloatVisible() as read now, while the overlay entry follows the lock-screen
        // check.
        entity.setAutoRepaired(isFloatVisible());
        entity.setGuided(true);
        // The exact "V5.2.1" test must stay ahead of the V5.0 test. Otherwise that ROM would fall
        // into the broader branch and get desc2 instead of its ep2 text. The range branch also
        // yields desc2.
        if (StringUtils.isVersionInRange("V3.1", "V3.2")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_desc2);
        } else if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_ep2_desc);
        } else if (StringUtils.isVersionAtLeast("V5.0")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_auto_start_desc2);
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
        // Follows isAutoStartVisible() as read now. The guide splits only on V5.0, with no
        // API-level branch.
        entity.setAutoRepaired(isAutoStartVisible());
        entity.setGuided(true);
        if (StringUtils.isVersionAtLeast("V5.0")) {
            entity.setGuideDescFromRes(R.string.permission_guide_turn_on_notification_desc2);
        } else {
            entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
        }
        if (PermissionUtils.isBrandGroupA()) entries.add(entity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            entity = new WriteSettingsPermission();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_normal);
            entity.setCheckDrawable(R.drawable.ic_permission_normal);
            entity.setDesc(R.string.set_ringtone_desc);
            entity.setPermissionName(R.string.permission_write_settings);
            entity.setRequestCode(5);
            // An exact "V3.2" ROM gets the specific guide, as does any ROM passing the V5.0 check.
            // All others get the common text.
            if (StringUtils.isVersionAtLeast("V5.0") || TextUtils.equals(RomUtils.getRomVersion(), "V3.2")) {
                entity.setGuideDescFromRes(R.string.permission_guide_write_system_settings_desc);
            } else {
                entity.setGuideDescFromRes(R.string.permission_guide_common_desc);
            }
            entity.setAutoRepaired(true);
            entity.setGuided(true);
            if (PermissionUtils.isModeE()) entries.add(entity);
        }

        // The lower V3.2 threshold lets accessibility appear earlier than in the sibling lists.
        // This entry has no brand gate and is not marked guided.
        if (StringUtils.isVersionAtLeast("V3.2")) {
            entity = new AccessibilityItem();
            entity.setChecked(false);
            entity.setNormalDrawable(R.drawable.ic_permission_accessibility);
            entity.setCheckDrawable(R.drawable.ic_permission_accessibility);
            entity.setDesc(R.string.desc_vi_accessibility_not_opened);
            entity.setRequestCode(7);
            // The desc2 guide goes to ROMs below V5.0, or to an exact "V5.2.1" below API 26 (O).
            // Every other ROM that reaches here gets the default guide.
            if (StringUtils.isVersionBelow("V5.0") || (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1") && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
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
            // When none of the three version conditions holds, no guide text is set, but the entry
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
