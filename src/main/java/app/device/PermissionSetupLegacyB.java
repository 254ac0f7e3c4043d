/*
 * Gives another legacy ManualOpenList variant a fixed four-entry list built from its four hooks.
 * Both auto-start style entries share the same SDK split for their guide text, and the last two
 * are CallPhonePermissionEntity items carrying write-settings titles. The guide cannot be opened
 * from this variant, because canOpenGuide always reports false.
 */
package app.device;

import android.app.Activity;
import android.os.Build;

import app.permission.ContactsPermission;
import app.permission.PermissionEntity;
import app.permission.CallPhonePermissionEntity;
import com.dranolin.widget.R;

public class PermissionSetupLegacyB extends ManualOpenList {
    /**
     * The page lists the entities its hooks build, in the order 8, 9, 6, 7.
     */
    @Override
    protected void createEntries() {
        entries.add(createAutoStartEntity());
        entries.add(createBackgroundEntity());
        entries.add(createPrimaryEntity());
        entries.add(createSecondaryEntity());
    }

    /**
     * Request code 8. API 22 and below gets the desc2 guide and every later level gets desc3, with
     * no ROM-version check, unlike the other legacy list.
     */
    @Override
    protected PermissionEntity createAutoStartEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.desc_stopped_cannot_auto_start);
        entity.setRequestCode(8);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc2);
        } else {
            entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc3);
        }
        entity.setAutoRepaired(false);
        return entity;
    }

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
     * Request code 6. This entry reuses the auto-start guide texts and the same API 22 split, but
     * its description and title are the write-settings ones. It starts unchecked and is never
     * auto-repaired.
     */
    @Override
    protected PermissionEntity createPrimaryEntity() {
        PermissionEntity entity = new CallPhonePermissionEntity();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.set_ringtone_desc);
        entity.setPermissionName(R.string.permission_write_settings);
        entity.setRequestCode(6);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc2);
        } else {
            entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc3);
        }
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Request code 7, with a single guide text and no version or SDK branching. Like the other
     * three entries here it is not auto-repaired.
     */
    @Override
    protected PermissionEntity createSecondaryEntity() {
        PermissionEntity entity = new CallPhonePermissionEntity();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.set_ringtone_desc);
        entity.setPermissionName(R.string.permission_write_settings);
        entity.setRequestCode(7);
        entity.setGuideDescFromRes(R.string.permission_guide_disable_auto_hang_up_desc);
        entity.setAutoRepaired(false);
        return entity;
    }

    /**
     * Always false, whatever activity is passed.
     */
    @Override
    public boolean canOpenGuide(Activity activity) {
        return false;
    }
}
