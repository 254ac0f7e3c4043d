/*
 * Gives a legacy ManualOpenList variant a fixed two-entry list built from its own hooks. Guide
 * text for auto start depends on an exact ROM version or the SDK level. Several inherited
 * behaviours are switched off: lock-screen and float visibility report false, the guide cannot be
 * opened, and the resume and destroy callbacks do nothing.
 */
package app.device;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import app.permission.ContactsPermission;
import app.permission.PermissionEntity;
import com.dranolin.widget.R;

public class PermissionSetupLegacyA extends ManualOpenList {
    /**
     * The page lists the entities its hooks build: auto start (8), then background (9).
     */
    @Override
    protected void createEntries() {
        entries.add(createAutoStartEntity());
        entries.add(createBackgroundEntity());
    }

    /**
     * Branch order decides the guide. An exact "V2.1" ROM gets its own text whatever the SDK.
     * Otherwise API 22 and below gets desc2, and API 23 and above gets the plain desc.
     */
    @Override
    protected PermissionEntity createAutoStartEntity() {
        PermissionEntity entity = new ContactsPermission();
        entity.setChecked(false);
        entity.setNormalDrawable(R.drawable.ic_permission_normal);
        entity.setCheckDrawable(R.drawable.ic_permission_normal);
        entity.setDesc(R.string.desc_stopped_cannot_auto_start);
        entity.setRequestCode(8);
        if (TextUtils.equals(RomUtils.getRomVersion(), "V2.1")) {
            entity.setGuideDescFromRes(R.string.permission_guide_install_auto_start_desc3);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            entity.setGuideDescFromRes(R.string.permission_guide_stopped_auto_start_desc);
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

    @Override
    public boolean isAutoStartVisible() {
        return super.isAutoStartVisible();
    }

    /**
     * Reporting false makes any inherited logic that reads this visibility see the lock-screen
     * item as hidden.
     */
    @Override
    public boolean isLockScreenVisible() {
        return false;
    }

    @Override
    public void onResume() {}

    @Override
    public boolean isFloatVisible() {
        return false;
    }

    /**
     * Always false, whatever activity is passed.
     */
    @Override
    public boolean canOpenGuide(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy() {

    }
}
