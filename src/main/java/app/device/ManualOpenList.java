/*
 * Holds the ordered list of permission entries shown for manual enabling. It also builds one
 * accessibility entry and keeps optional single entities from overridable hooks. The constructor
 * configures the accessibility entry and adds it first when PermissionUtils.isModeM holds. It then
 * calls the abstract createEntries for the subclass entries, and finally fills the primary,
 * secondary, auto-start, background, lock-screen, notification and manual-open fields from hooks
 * that return null unless overridden. The visibility methods all return true here, and subclasses
 * read them while building entries.
 */
package app.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.permission.AccessibilityItem;
import app.permission.PermissionEntity;
import app.permission.PhoneStoragePermission;

import com.android.xiu.widget.core.permission.entity.ManualOpenEntity;

import com.dranolin.widget.R;
import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityHelper;

/**
 * 手动开启权限列表
 *
 */

public abstract class ManualOpenList {
    /**
     * Shared with subclasses: createEntries appends to it, reload clears it, and getEntries hands
     * this same list object to callers.
     */
    protected List<PermissionEntity> entries = new ArrayList<>();

    /**
     * Built during field initialization, so it exists before the constructor body configures it.
     */
    private PermissionEntity accessibilityEntity = new AccessibilityItem();
    private PermissionEntity primaryEntity;
    private PermissionEntity secondaryEntity;
    private PermissionEntity autoStartEntity;
    private PermissionEntity backgroundEntity;
    private PermissionEntity lockScreenEntity;
    private PermissionEntity notificationEntity;
    private List<ManualOpenEntity> manualOpenEntities;

    /**
     * The steps run in a fixed order: accessibility setup, then createEntries, then the hook
     * fields. Because createEntries is called from this constructor, a subclass override runs
     * before that subclass's own field initializers and constructor body, so it must not depend on
     * them.
     */
    public ManualOpenList() {
        accessibilityEntity.setChecked(false);
        accessibilityEntity.setNormalDrawable(R.mipmap.icon_permision_accessbility_success);
        accessibilityEntity.setCheckDrawable(R.mipmap.icon_permision_accessbility_success);

        // Guide text is assigned in layers, each later block overriding the earlier ones. First
        // comes whether the accessibility settings screen resolves, then the ColorOS or Funtouch
        // block, then the MIUI block on API 28+. Example: ColorOS on API 26 with a resolvable
        // screen first gets the downloaded-services text, then the special-access text and the
        // high guide GIF replace it.
        if (ActivityHelper.isExportedActivityResolvable(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))) {
            if ((RomUtils.isColorOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) || (RomUtils.isHuaweiOrHonor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                accessibilityEntity.setGuideDescFromRes(R.string.accessibility_guide_downloaded_services);
            } else {
                accessibilityEntity.setGuideDescFromRes(R.string.accessibility_guide);
            }
        } else {
            accessibilityEntity.setGuideDescFromRes(R.string.accessibility_guide_system_settings);
        }

        accessibilityEntity.setDesc(R.string.accessibility_auto_set_permissions);

        if (RomUtils.isColorOs() || RomUtils.isFuntouchOs()) {
            accessibilityEntity.setGuideDescFromRes(PermissionUtils.getSpecialAccessTextResId());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                accessibilityEntity.setGuideGif(R.drawable.accessibility_guide_high);
            } else {
                accessibilityEntity.setGuideGif(R.drawable.accessibility_guide_low);
            }
        }

        // MIUI below API 28 keeps whatever text the earlier steps chose. Here the checks run from
        // the highest API down, and the first match wins.
        if (RomUtils.isMiui()) {
            if (RomUtils.isApi30Plus()) {
                accessibilityEntity.setGuideDescFromRes(R.string.accessibility_guide_more_settings_downloaded);
                accessibilityEntity.setGuideGif(R.drawable.accessibility_guide_miui);
            } else if (RomUtils.isApi29Plus()) {
                accessibilityEntity.setGuideDescFromRes(R.string.accessibility_guide_more_settings);
            } else if (RomUtils.isApi28Plus()) {
                accessibilityEntity.setGuideDescFromRes(R.string.accessibility_guide_miui_api28);
            }
        }

        // Request code 1 is the low end of the range isValidRequestCode accepts.
        accessibilityEntity.setRequestCode(1);
        accessibilityEntity.setAutoRepaired(false);

        // When added, this entry sits ahead of everything createEntries appends.
        if (PermissionUtils.isModeM()) {
            entries.add(accessibilityEntity);
        }

        createEntries();

        // These fields are set only here; reload does not refresh them.
        primaryEntity = createPrimaryEntity();
        secondaryEntity = createSecondaryEntity();
        autoStartEntity = createAutoStartEntity();
        backgroundEntity = createBackgroundEntity();
        lockScreenEntity = createLockScreenEntity();
        notificationEntity = createNotificationEntity();
        manualOpenEntities = createManualOpenEntities();
    }

    /**
     * Subclasses append their entries to entries. It is called from the constructor and from
     * reload.
     */
    protected abstract void createEntries();

    protected PermissionEntity createPrimaryEntity() {
        return null;
    }

    protected PermissionEntity createSecondaryEntity() {
        return null;
    }

    protected PermissionEntity createAutoStartEntity() {
        return null;
    }

    protected PermissionEntity createBackgroundEntity() {
        return null;
    }

    protected PermissionEntity createLockScreenEntity() {
        return null;
    }

    protected PermissionEntity createNotificationEntity() {
        return null;
    }

    /**
     * Accepts 1 to 24 inclusive, the range of the request codes the lists assign.
     */
    public boolean isValidRequestCode(int requestCode) {
        return requestCode >= 1 && requestCode <= 24;
    }

    // 是否是必要的
    public boolean isRequired() {
        return true;
    }

    public boolean canOpenGuide(Activity activity) {
        return true;
    }

    // 重新载入entries列表
    public void reload() {
        // Only createEntries runs again; the constructor's accessibility step and the hook fields
        // are not repeated.
        if (entries != null) {
            entries.clear();
        } else {
            entries = new ArrayList<>();
        }

        createEntries();
    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    // 列表时每次只重置标记，不重置数据
    public void refreshEntries() {
        // Every entry's checked flag is cleared, while the guided flag is only ever set to true
        // here, never cleared. Example: on ColorOS an entry with code 4 becomes guided, while code
        // 7 keeps its current value. On HarmonyOS910 only code 5 is touched.
        for (PermissionEntity permissionEntity : entries) {
            permissionEntity.setChecked(false);
            // 请求码 5 为锁屏显示，7 为后台弹出界面
            if ((RomUtils.isHarmonyOs910() && permissionEntity.getRequestCode() == 5) ||
                    (RomUtils.isColorOs() && permissionEntity.getRequestCode() != 7)) {
                permissionEntity.setGuided(true);
            }
        }
    }

    // 是否显示电池管理权限
    public boolean isBatteryOptimizationVisible() {
        return true;
    }

    // 是否显示锁屏页显示权限
    public boolean isLockScreenVisible() {
        return true;
    }

    // 是否显示通知权限
    public boolean isNotificationVisible() {
        return true;
    }

    // 是否显示后台弹出界面权限
    public boolean isBackgroundVisible() {
        return true;
    }

    // 是否显示自启动权限
    public boolean isAutoStartVisible() {
        return true;
    }

    // 是否显示悬浮窗权限
    public boolean isFloatVisible() {
        return true;
    }

    /**
     * Returns a new phone-storage entity on each call, already marked opened. It is not added to
     * entries.
     */
    public PermissionEntity createDefaultEntity() {
        PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
        phoneStoragePermission.setOpened(true);
        return phoneStoragePermission;
    }

    public PermissionEntity getAutoStartEntity() {
        return autoStartEntity;
    }

    public PermissionEntity getNotificationEntity() {
        return notificationEntity;
    }

    public PermissionEntity getBackgroundEntity() {
        return backgroundEntity;
    }

    public PermissionEntity getLockScreenEntity() {
        return lockScreenEntity;
    }

    public List<PermissionEntity> getEntries() {
        return entries;
    }

    public PermissionEntity getAccessibilityEntity() {
        return accessibilityEntity;
    }

    public PermissionEntity getPrimaryEntity() {
        return primaryEntity;
    }

    public PermissionEntity getSecondaryEntity() {
        return secondaryEntity;
    }

    public List<ManualOpenEntity> getManualOpenEntities() {
        return manualOpenEntities;
    }

    /**
     * Returns null unless a subclass overrides it. The constructor stores the result for
     * getManualOpenEntities.
     */
    public List<ManualOpenEntity> createManualOpenEntities() {
        return null;
    }
}
