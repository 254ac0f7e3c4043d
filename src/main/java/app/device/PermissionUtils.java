/*
 * Checks whether the app holds overlay, storage and runtime permissions, fills permission-guide
 * entities with text, GIF and "opened" settings chosen by RomUtils ROM checks and StringUtils
 * version checks, and launches system or vendor settings screens. Settings launches use
 * startActivityForResult, so the calling Fragment or BaseActivity gets the outcome under its own
 * request code. Several text choices also depend on which mode the AccessibilityController
 * singleton reports. The label methods turn manifest permission names into display labels, and
 * buildPermissionMessage and showPermissionDialog number those labels into a list joined by
 * "<br/>". The class holds no fields, so every result comes from the current device, grant and
 * controller state.
 */
package app.device;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.xiu.widget.app.GlobalApp;
import com.jess.arms.base.BaseActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import accessibility.AccessibilityController;
import app.permission.AccessibilityItem;
import app.permission.AutoStartPermission;
import app.permission.BackgroundPermission;
import app.permission.OverlayPermissionEntity;
import app.permission.PermissionEntity;
import app.session.PermissionNames;
import constants.PermissionConstants;
import permission.PermissionChecker;
import app.util2.ActivityHelper;
import app.util2.StringUtils;
import com.dranolin.widget.R;

/**
 * PermissionUtils - 权限请求跳转与状态判断工具
 * <p>
 * Utility for permission jumps and permission state checks.
 * </p>
 */
public class PermissionUtils {
    /**
     * Works in three API bands. Below M it calls AppOpsManager.checkOp by reflection and compares
     * the result with MODE_ALLOWED, returning false on any reflection failure. From O on it
     * accepts either Settings.canDrawOverlays or an app-op mode of 0. From M to the last release
     * before O it relies on canDrawOverlays alone.
     */
    public static boolean hasOverlayPermission(Context context) {
        boolean result = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // A static field can be read with any receiver, so passing the Class object to
                // field.get below works.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);

                Object serviceName = field.get(clazz);
                // If the constant is not a String, the check reports no permission instead of
                // going on with an unusable service name.
                if (!(serviceName instanceof String)) {
                    return false;
                }
                String operator = (String) serviceName;

                // getSystemService is called reflectively on the caller's context, so the
                // AppOpsManager comes from that context.
                Object objectInstance = clazz.getMethod("getSystemService", String.class).invoke(context, operator);

                Class AppOpsManagerClazz = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = AppOpsManagerClazz.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);

                // The method is looked up by its (int, int, String) signature: op code, uid and
                // package name.
                Method checkOp = AppOpsManagerClazz.getMethod("checkOp", new Class[]{
                        int.class, int.class, String.class
                });
                // The Integer result is unboxed here. A null result would throw
                // NullPointerException, which the catch below turns into false.
                int mode = (Integer) checkOp.invoke(objectInstance, new Object[]{
                        24, Binder.getCallingUid(), context.getPackageName()
                });
                // MODE_ALLOWED is read at runtime from the same reflected class and compared with
                // the mode returned for this package.
                if (mode != modeAllowedField.getInt(AppOpsManagerClazz)) {
                    result = false;
                }
            } catch (Exception ignored) {
                // Any failure here, such as a missing class, field or method, or an exception
                // raised by the invoked call, returns false rather than true.
                return false;
            }
            return result;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without an AppOpsManager the result is false, even though canDrawOverlays alone
            // might have returned true.
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (ops == null) {
                return false;
            }
            // checkOpNoThrow returns a mode instead of throwing. The uid here is the process's
            // own, while the pre-M branch passes Binder.getCallingUid().
            int mode = ops.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
            // MODE_ALLOWED -> 0
            return Settings.canDrawOverlays(context) || mode == 0;
        } else {
            // From M up to the release before O, no app-op check is made.
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Uses a case-sensitive substring test on Build.MANUFACTURER, so only that exact lowercase
     * text inside the value matches.
     */
    public static boolean isSamsung() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains("samsung")) {
            return true;
        }
        return false;
    }

    /**
     * When isSpecialRom() is true, writability is probed by creating a directory. Otherwise only
     * the READ_EXTERNAL_STORAGE grant is checked. Any exception yields false.
     */
    public static boolean hasStoragePermission(Context context) {
        boolean hasEx = false;
        try {
            // 通过创建目录来验证存储是否可写
            if (isSpecialRom())
            {
                // The probe path is the external storage root plus "/temp/". The result of mkdirs
                // is ignored, and dir.exists() alone decides. A directory left from an earlier
                // call therefore makes the probe true without any new write.
                String path = Environment.getExternalStorageDirectory()
                        .toString() + "/temp/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                hasEx = dir.exists();
            } else {
                // hasPermission catches its own Throwable, so this call returns false rather than
                // throwing on an internal failure.
                hasEx = hasPermission(context,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }

        } catch (Exception e) {
            // Covers failures of the directory probe, for example a SecurityException raised by
            // File operations.
            hasEx = false;
            e.printStackTrace();
        }

        return hasEx;
    }

    /**
     * Routes to a settings screen, and the first ROM test that holds wins. The four-way OR goes to
     * the vendor launcher chain, isMiui goes to DatePickerBase, and every other ROM goes to the
     * overlay settings intent. startPermissionSettingsForActivity repeats these tests in the same
     * order, so a change here needs the same change there.
     */
    public static void startPermissionSettingsForFragment(Fragment target, int requestCode) {
        if (RomUtils.isColorOs() || RomUtils.isFuntouchOs() || RomUtils.isHuaweiOrHonor() || isSamsung()) {
            openVendorSecuritySettingsForFragment(target, requestCode);
        } else if (RomUtils.isMiui()) {
            DatePickerBase.openPermissionSettingsForFragment(target, requestCode);
        } else {
            openOverlaySettingsForFragment(target, requestCode);
        }
    }

    /**
     * Mirrors the Fragment version for a BaseActivity, so the result returns to the activity's
     * onActivityResult.
     */
    public static void startPermissionSettingsForActivity(BaseActivity act, int requestCode) {
        if (RomUtils.isColorOs() || RomUtils.isFuntouchOs() || RomUtils.isHuaweiOrHonor() || isSamsung()) {
            openVendorSecuritySettingsForActivity(act, requestCode);
        } else if (RomUtils.isMiui()) {
            DatePickerBase.openPermissionSettingsForActivity(act, requestCode);
        } else {
            openOverlaySettingsForActivity(act, requestCode);
        }
    }

    /**
     * 根据运行机型填充权限引导文案
     */
    public static void fillBackgroundGuide(AutoStartPermission backgroundPermission) {
        // Only the first matching ROM branch writes to the entity. A device that matches none of
        // the four ROM checks leaves it unchanged. Within each branch, version checks run top to
        // bottom and the first one that holds decides.
        if (RomUtils.isHuaweiOrHonor()) {
            // This is the only branch in the method that marks the entity as opened.
            if (RomUtils.isHarmonyOs() || StringUtils.isVersionAtLeast("12.0.0")) {
                backgroundPermission.setGuideDescFromRes(R.string.app_launch_page_manual_manage);
                backgroundPermission.setOpened(true);
            } else if (StringUtils.isVersionAtLeast("8.0.0")) {//8-12版本
                // This version band is the only case in the method that also sets a guide GIF.
                backgroundPermission.setGuideDescFromRes(R.string.app_attribute_detail_to_launch_page);
                backgroundPermission.setGuideGif(R.drawable.permission_app_details_guide);
            } else {
                backgroundPermission.setGuideDescFromRes(R.string.root_check_desc);
            }
        } else if (RomUtils.isMiui()) {
            backgroundPermission.setGuideDescFromRes(R.string.xiaomi_background_popup_manage_guide);
        } else if (RomUtils.isColorOs()) {
            // The ColorOs tests run top to bottom, and the first true test picks the text.
            // Reordering them changes which devices get which text.
            if (StringUtils.isVersionAtLeast("V12")) {
                backgroundPermission.setGuideDescFromRes(R.string.oppo_permission_battery_page);
            } else if (StringUtils.isVersionInRange("V3.1", "V3.2")
                    || (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                // The exact "V5.2.1" match counts only when SDK_INT is at least N and below O.
                // TextUtils.equals is null-safe, so a null ROM version never matches.
                backgroundPermission.setGuideDescFromRes(R.string.oppo_app_detail_page);
            } else if (StringUtils.isVersionAtLeast("V11")) {
                backgroundPermission.setGuideDescFromRes(R.string.battery_optimize_page);
            } else if (RomUtils.isOppoBackgroundRestricted()) {
                // Reached only when isOppoBackgroundRestricted() is true. A second check then
                // chooses between the app-detail text and the power text.
                if (RomUtils.isOppoAppDetailRestricted()) {
                    backgroundPermission.setGuideDescFromRes(R.string.oppo_app_detail_page);
                } else {
                    backgroundPermission.setGuideDescFromRes(R.string.oppo_power_page);
                }
            } else {
                // Versions at or above "V5.0" get the detail text. A retry text is added only when
                // RomUtils.isApiAbove28() is true, so otherwise the retry slot stays as it was.
                if (StringUtils.isVersionAtLeast("V5.0")) {
                    backgroundPermission.setGuideDescFromRes(R.string.app_launch_page_detail_manage);
                    if (RomUtils.isApiAbove28()) {
                        backgroundPermission.setRetryGuideDescFromRes(R.string.oppo_power_page);
                    }
                } else {
                    backgroundPermission.setGuideDescFromRes(R.string.root_check_desc);
                }
            }
        } else if (RomUtils.isFuntouchOs()) {
            // The legacy case gets a single manual-open text and no retry text.
            if (RomUtils.isFuntouchLegacyOs()) {
                backgroundPermission.setGuideDescFromRes(R.string.premission_mannul_open_unable);
            } else {
                // These RomUtils calls run in order, and the first one returning true decides
                // the text.
                if (RomUtils.isVivoHouseKeeperStartUp()) {
                    // In the housekeeper case the three-way test sets the main text, and no retry
                    // text is set.
                    if (RomUtils.isVivoBgStartUpManagerAvailable()) {
                        backgroundPermission.setGuideDescFromRes(R.string.root_check_desc);
                    } else {
                        if (RomUtils.isVivoPurviewTabAvailable()) {
                            backgroundPermission.setGuideDescFromRes(R.string.vivo_permission_background_page);
                        } else {
                            backgroundPermission.setGuideDescFromRes(R.string.vivo_permission_io_manage_page);
                        }
                    }
                } else {
                    // Here the main text is fixed. The same three-way test used above
                    // (BgStartUpManager, then PurviewTab, then the io-manage page) fills the retry
                    // slot instead.
                    backgroundPermission.setGuideDescFromRes(R.string.battery_management_page);
                    // 主引导之外再给出一个备用引导
                    if (RomUtils.isVivoBgStartUpManagerAvailable()) {
                        backgroundPermission.setRetryGuideDescFromRes(R.string.root_check_desc);
                    } else {
                        if (RomUtils.isVivoPurviewTabAvailable()) {
                            backgroundPermission.setRetryGuideDescFromRes(R.string.vivo_permission_background_page);
                        } else {
                            backgroundPermission.setRetryGuideDescFromRes(R.string.vivo_permission_io_manage_page);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据运行机型填充无障碍权限引导文案
     */
    public static void fillAccessibilityGuide(AccessibilityItem accessibilityPermission){
        // The first block picks a text by whether an activity for ACTION_ACCESSIBILITY_SETTINGS
        // can be resolved. The ColorOs/FuntouchOs and Miui blocks below run afterwards and set the
        // guide text again, so for those ROMs a later call follows this one.
        if (ActivityHelper.isExportedActivityResolvable(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))) {
            // The special-access text applies only to ColorOs from O on, or to HuaweiOrHonor from
            // P on. Every other resolvable case gets root_check_desc.
            if ((RomUtils.isColorOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    || (RomUtils.isHuaweiOrHonor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
                accessibilityPermission.setGuideDescFromRes(R.string.special_access);
            } else {
                accessibilityPermission.setGuideDescFromRes(R.string.root_check_desc);
            }
        } else {
            // Used when no exported activity answers the accessibility settings intent.
            accessibilityPermission.setGuideDescFromRes(R.string.app_attribute_del_float_permission_page);
        }
        // The description is set on every path, before any ROM-specific changes.
        accessibilityPermission.setDesc(R.string.float_special_access_desc);
        // For these ROMs the text follows the current AccessibilityController mode through
        // getSpecialAccessTextResId. The GIF depends only on whether SDK_INT is at least O.
        if (RomUtils.isColorOs() || RomUtils.isFuntouchOs()) {
            accessibilityPermission.setGuideDescFromRes(getSpecialAccessTextResId());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                accessibilityPermission.setGuideGif(R.drawable.oppo_appear_on_top_guide_v12);
            } else {
                accessibilityPermission.setGuideGif(R.drawable.oppo_panding_duty_appear_on_top_guide);
            }
        }
        // If no API test in this block holds, a Miui device keeps whatever text was set above.
        if (RomUtils.isMiui()) {
            if (RomUtils.isApi30Plus()) {
                accessibilityPermission.setGuideDescFromRes(R.string.back_manage_guide_miui12);
                accessibilityPermission.setGuideGif(R.drawable.xiaomi_accessibility_guide_miui12);
            } else if (RomUtils.isApi30Plus()) {
                accessibilityPermission.setGuideDescFromRes(R.string.xiaomi_permission_manage_guide);
            } else if (RomUtils.isApi28Plus()){
                accessibilityPermission.setGuideDescFromRes(R.string.miui_use_third_fix);
            }
        }
    }

    /**
     * 根据运行机型填充引导文案
     */
    public static void fillOverlayGuide(OverlayPermissionEntity overlayEntity) {
        // Each ROM branch checks its cases top to bottom, and the first match wins. Only some
        // branches call setOpened(true). The FuntouchOs branch can also fill the retry and
        // third-try texts. A device that matches no ROM check leaves the entity unchanged.
        if (RomUtils.isHuaweiOrHonor()) {
            if (RomUtils.isHarmonyOs()) {
                // Both HarmonyOs outcomes mark the entity as opened. The HarmonyOs4 check chooses
                // only the text.
                if (RomUtils.isHarmonyOs4()) {
                    overlayEntity.setGuideDescFromRes(R.string.permission_float_huawei_harmony_hint);
                } else {
                    overlayEntity.setGuideDescFromRes(R.string.permission_float_huawei_hint);
                }
                overlayEntity.setOpened(true);
            } else if (RomUtils.isMagicOs()) {
                overlayEntity.setGuideDescFromRes(R.string.permission_float_huawei_hint);
            } else {
                // This is reached for HuaweiOrHonor devices that are neither HarmonyOs nor
                // MagicOs, and the "4.0.0" threshold splits them.
                if (StringUtils.isVersionAtLeast("4.0.0")) {
                    overlayEntity.setGuideDescFromRes(R.string.permission_float_huawei_hint);
                } else {
                    overlayEntity.setGuideDescFromRes(R.string.root_check_desc);
                }
            }
        } else if (RomUtils.isMiui()) {
            // The Miui order is "V150", then API 30 and up, then "V11" below API 30, then the
            // default. Only the first and the default branch set opened.
            if (StringUtils.isVersionAtLeast("V150")) {
                overlayEntity.setGuideDescFromRes(R.string.permission_guide_manual);
                overlayEntity.setOpened(true);
            } else if (RomUtils.isApi30Plus()) {
                overlayEntity.setGuideDescFromRes(R.string.float_window_guide_other_permissions);
            } else if (StringUtils.isVersionAtLeast("V11") && RomUtils.isApiBelow30()) {
                overlayEntity.setGuideDescFromRes(R.string.float_window_guide_permission_manage);
            } else {
                overlayEntity.setGuideDescFromRes(R.string.float_window_guide_default);
                overlayEntity.setOpened(true);
            }
        } else if (RomUtils.isColorOs()) {
            // V12.1 and V12 both get the floating window text of 【权限隐私】.
            if (StringUtils.isVersionAtLeast("V12.1")) {
                overlayEntity.setGuideDescFromRes(R.string.permission_float_oppo_permission);
            } else if (StringUtils.isVersionAtLeast("V12")) {
                overlayEntity.setGuideDescFromRes(R.string.permission_float_oppo_permission);
            } else if (TextUtils.equals(RomUtils.getRomVersion(), "V2.1")) {
                overlayEntity.setGuideDescFromRes(R.string.app_add_special_permission_v2_1);
            } else if (TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1")) {
                overlayEntity.setGuideDescFromRes(R.string.root_check_desc);
            } else if (RomUtils.isColorOsV521()) {
                overlayEntity.setGuideDescFromRes(R.string.root_check_desc);
            } else {
                if (StringUtils.isVersionAtLeast("V5.0")) {
                    overlayEntity.setGuideDescFromRes(R.string.app_add_special_permission);
                } else {
                    overlayEntity.setGuideDescFromRes(R.string.root_check_desc);
                }
            }
        } else if (RomUtils.isFuntouchOs()) {
            // The FuntouchOs cases are tested in order. The first three give a single main text,
            // and the last two branches also fill extra guide slots.
            if (RomUtils.isVivoV3M() || RomUtils.isIqooVersionApi23Range()) {
                overlayEntity.setGuideDescFromRes(R.string.high_api23_do_nothing);
            } else if (RomUtils.hasVivoAlertWindowOverlay()) {
                overlayEntity.setGuideDescFromRes(R.string.high_api23_do_nothing);
            } else if (RomUtils.isFuntouchLegacyOs()) {
                overlayEntity.setGuideDescFromRes(R.string.premission_mannul_open_unable);
            } else if (RomUtils.needsVivoOverlayFix()) {
                if (RomUtils.hasVivoAlertWindowOverlay() && RomUtils.openOverlayPermissionSettings()) {
                    overlayEntity.setGuideDescFromRes(R.string.high_api23_do_nothing);
                    overlayEntity.setThirdTryGuideDescFromRes(R.string.high_api23_do_nothing);
                } else if (RomUtils.isVivoFloatWindowManagerAvailable()) {
                    overlayEntity.setGuideDescFromRes(R.string.root_check_desc);
                } else if (RomUtils.isVivoPurviewTabAvailable()) {
                    overlayEntity.setGuideDescFromRes(R.string.vivo_permission_mannul_open_page);
                } else {
                    overlayEntity.setGuideDescFromRes(R.string.vivo_permission_mannul_open_manage_page);
                }
            } else {
                // Otherwise the main and third-try texts are fixed, and the cascade above fills
                // the retry text instead.
                overlayEntity.setGuideDescFromRes(R.string.permission_vivo_phone_manage_page);
                overlayEntity.setThirdTryGuideDescFromRes(R.string.high_api23_do_nothing);
                if (RomUtils.hasVivoAlertWindowOverlay() && RomUtils.openOverlayPermissionSettings()) {
                    overlayEntity.setRetryGuideDescFromRes(R.string.high_api23_do_nothing);
                } else if (RomUtils.isVivoFloatWindowManagerAvailable()) {
                    overlayEntity.setRetryGuideDescFromRes(R.string.root_check_desc);
                } else if (RomUtils.isVivoPurviewTabAvailable()) {
                    overlayEntity.setRetryGuideDescFromRes(R.string.vivo_permission_mannul_open_page);
                } else {
                    overlayEntity.setRetryGuideDescFromRes(R.string.vivo_permission_mannul_open_manage_page);
                }
            }
        }
    }

    /**
     * Reads ACTION_MANAGE_OVERLAY_PERMISSION by reflection. Where the field, or a screen to handle
     * it, is missing, the exception is swallowed and nothing launches.
     */
    public static void openOverlaySettingsForFragment(Fragment target, int requestCode) {
        try {
            Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
            // get(null) reads the static String constant, and toString() gives the intent action.
            Intent myIntent = new Intent(field.get(null).toString());
            // setFlags replaces any flags on the intent rather than adding to them.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The "package:" URI makes the settings screen open for this app's own package, taken
            // from GlobalApp.
            myIntent.setData(Uri.parse("package:" + GlobalApp.getContext().getPackageName()));
            target.startActivityForResult(myIntent, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Same behaviour as the Fragment version, but the result returns to the BaseActivity.
     */
    public static void openOverlaySettingsForActivity(BaseActivity act, int requestCode) {
        try {
            Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
            Intent myIntent = new Intent(field.get(null).toString());
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.setData(Uri.parse("package:" + GlobalApp.getContext().getPackageName()));
            act.startActivityForResult(myIntent, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Tries the launch intents of two hard-coded packages in order, and the first one that
     * resolves is started. getLaunchIntentForPackage returns null when a package is missing or has
     * no launcher entry, which moves on to the next candidate. The fallback is this app's details
     * screen. There is no try block, so a launch failure reaches the caller.
     */
    public static void openVendorSecuritySettingsForFragment(Fragment target, int requestCode) {
        Intent vivoIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (vivoIntent != null) {
            target.startActivityForResult(vivoIntent, requestCode);
            return;
        }
        Intent oppoIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (oppoIntent != null) {
            target.startActivityForResult(oppoIntent, requestCode);
            return;
        }
        // The app-details fallback uses Uri.fromParts with the "package" scheme, so the settings
        // screen for this app opens.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        target.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch order as the Fragment version: the first package, then the second, then app
     * details.
     */
    public static void openVendorSecuritySettingsForActivity(BaseActivity act, int requestCode) {
        Intent vivoIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (vivoIntent != null) {
            act.startActivityForResult(vivoIntent, requestCode);
            return;
        }
        Intent oppoIntent = GlobalApp.getContext().getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (oppoIntent != null) {
            act.startActivityForResult(oppoIntent, requestCode);
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a header chosen by ROM and version, then one numbered line per label. Example: labels
     * ["相机","电话"] give header + "2." + format(dialog_desc, "相机") + "<br/>" + "3." +
     * format(dialog_desc, "电话"). An empty list returns the header alone.
     */
    public static String buildPermissionMessage(List<String> permissionList) {
        Context context = GlobalApp.getContext();
        // getPermissionLabels already removes duplicate labels and skips unmapped permissions, so
        // every label here is distinct and non-empty.
        List<String> result = getPermissionLabels(context, permissionList);
        StringBuilder sb = new StringBuilder();
        // Unlike showPermissionDialog, this header choice has a separate FuntouchOs title.
        if (RomUtils.isColorOs()) {
            if (StringUtils.isVersionAtLeast("V12")) {
                sb.append(context.getString(R.string.dialog_title_new));
            } else {
                sb.append(context.getString(R.string.dialog_title));
            }
        } else if (RomUtils.isFuntouchOs()) {
            sb.append(context.getString(R.string.vivo_dialog_title));
        } else {
            sb.append(context.getString(R.string.other_dialog_title));
        }
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                // Numbering starts at 2, so the first label is item "2." and each later one adds
                // 1.
                sb.append(i + 2).append(".")
                        .append(String.format(context.getString(R.string.dialog_desc), result.get(i)));
                // The separator goes only between items, so the text never ends with "<br/>".
                if (i < result.size() - 1) {
                    sb.append("<br/>");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Builds the same kind of numbered text as buildPermissionMessage, but from the permissions in
     * a constant list that are not yet granted. It stores the text in the entity rather than
     * showing a dialog itself. The entity is changed only when at least one label is collected, so
     * if everything is granted it stays as it was.
     */
    public static void showPermissionDialog(Context mContext, PermissionEntity permissionEntity) {
        try {
            List<String> result = new ArrayList<String>();
            String[] temp;
            // needsExtraPermissions() chooses between the feature permission list and the default
            // list.
            if (needsExtraPermissions()) {
                temp = PermissionConstants.PermissionKeys.FEATURE_PERMISSIONS;
            } else {
                temp = PermissionNames.DEFAULT_PERMISSIONS;
            }
            int length = temp.length;
            for (int i = 0; i < length; i++) {
                String permission = temp[i];
                // Only permissions that are not granted contribute labels.
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    String label = getPermissionLabel(mContext, permission);
                    // getPermissionLabel returns "" for permissions outside its switch, so those
                    // are skipped. Permissions that share a label, such as READ_CALL_LOG and
                    // WRITE_CALL_LOG, produce one entry.
                    if (!TextUtils.isEmpty(label) && !result.contains(label)) {
                        result.add(label);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            // Only ColorOs has a separate header here. Every other ROM, FuntouchOs included, gets
            // other_dialog_title.
            if (RomUtils.isColorOs()) {
                if (StringUtils.isVersionAtLeast("V12")) {
                    sb.append(mContext.getString(R.string.dialog_title_new));
                } else {
                    sb.append(mContext.getString(R.string.dialog_title));
                }
            } else {
                sb.append(mContext.getString(R.string.other_dialog_title));
            }
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    sb.append(i + 2).append(".")
                            .append(String.format(mContext.getString(R.string.dialog_desc), result.get(i)));
                    if (i < result.size() - 1) {
                        sb.append("<br/>");
                    }
                }
                // setOpened(true) is tied to there being at least one missing permission to list.
                permissionEntity.setGuideDesc(sb.toString());
                permissionEntity.setOpened(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission that is not granted. An empty array returns true.
     */
    public static boolean hasAllPermissions(Context cx, String[] perList) {
        for (String per : perList) {
            if (ContextCompat.checkSelfPermission(cx, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * PermissionChecker decides first. Only when it returns false on a HuaweiOrHonor EmuiHarmonyOs
     * device is a second check made, which returns true if any permission in
     * HUAWEI_GUIDE_PERMISSIONS is still not granted.
     */
    public static boolean needsPermissionGuide(Context context, List<String> missedPermissions) {
        boolean shouldShow = PermissionChecker.hasAlwaysDeniedPermission(context, missedPermissions);

        // The && short-circuits, so the extra grant checks run only on devices that match.
        if (!shouldShow && RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs()) {
            shouldShow = !hasAllPermissions(context, PermissionNames.HUAWEI_GUIDE_PERMISSIONS);
        }

        return shouldShow;
    }

    /**
     * Returns true only on PERMISSION_GRANTED. A denial or any Throwable, which is printed, gives
     * false.
     */
    public static boolean hasPermission(Context context, String permission) {
        try {
            int per = ContextCompat.checkSelfPermission(context, permission);
            if (per == PackageManager.PERMISSION_GRANTED)
                return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callers must guard this with an SDK check of at least M. A null PowerManager yields false.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isIgnoringBatteryOptimizations(Activity activity) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(
                Context.POWER_SERVICE);
        return (powerManager != null)
                && powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
    }

    public static boolean isModeM() {
        return AccessibilityController.getInstance().isKeyboardSkinType();
    }

    /**
     * True when any of seven AccessibilityController mode flags is set. Each test fetches the
     * singleton again through getInstance().
     */
    public static boolean isBrandGroupA() {
        return AccessibilityController.getInstance().isSetCallShowType() || AccessibilityController.getInstance().isWechatCallType()
                || AccessibilityController.getInstance().isWechatSkinType() || AccessibilityController.getInstance().isQqSkinType()
                || AccessibilityController.getInstance().isChargingVideoType() || AccessibilityController.getInstance().isLockScreenType()
                || AccessibilityController.getInstance().isKeyboardSkinType();
    }

    /**
     * Tests the same seven flags in the same order as isBrandGroupA.
     */
    public static boolean isBrandGroupB() {
        return AccessibilityController.getInstance().isSetCallShowType() || AccessibilityController.getInstance().isWechatCallType()
                || AccessibilityController.getInstance().isWechatSkinType() || AccessibilityController.getInstance().isQqSkinType()
                || AccessibilityController.getInstance().isChargingVideoType() || AccessibilityController.getInstance().isLockScreenType()
                || AccessibilityController.getInstance().isKeyboardSkinType();
    }

    /**
     * A four-flag subset, without the WeChat skin, QQ skin and keyboard skin types.
     */
    public static boolean isBrandGroupC() {
        return AccessibilityController.getInstance().isSetCallShowType() || AccessibilityController.getInstance().isWechatCallType()
                || AccessibilityController.getInstance().isChargingVideoType() || AccessibilityController.getInstance().isLockScreenType();
    }

    /**
     * The seven flags of isBrandGroupA plus isWidgetType, eight in all.
     */
    public static boolean isBrandGroupD() {
        return AccessibilityController.getInstance().isSetCallShowType() || AccessibilityController.getInstance().isWechatCallType()
                || AccessibilityController.getInstance().isWechatSkinType() || AccessibilityController.getInstance().isQqSkinType()
                || AccessibilityController.getInstance().isChargingVideoType() || AccessibilityController.getInstance().isLockScreenType()
                || AccessibilityController.getInstance().isWidgetType() || AccessibilityController.getInstance().isKeyboardSkinType();
    }

    /**
     * True only for the WeChat skin or QQ skin mode.
     */
    public static boolean isBrandSpecial() {
        return AccessibilityController.getInstance().isWechatSkinType() || AccessibilityController.getInstance().isQqSkinType();
    }

    public static boolean isModeE() {
        return AccessibilityController.getInstance().isSetCallShowType();
    }

    /**
     * True when any of six mode flags is set or when RomUtils reports the background-popup
     * workaround. showPermissionDialog uses it to choose FEATURE_PERMISSIONS over the default
     * list.
     */
    public static boolean needsExtraPermissions() {
        return AccessibilityController.getInstance().isLockScreenType()
                || AccessibilityController.getInstance().isWechatCallType()
                || AccessibilityController.getInstance().isWechatSkinType()
                || AccessibilityController.getInstance().isQqSkinType()
                || AccessibilityController.getInstance().isChargingVideoType()
                || AccessibilityController.getInstance().isKeyboardSkinType()
                || RomUtils.needsBackgroundPopupWorkaround()
                ;
    }

    /**
     * Returns true only when RomUtils.isColorOs() holds and the version is below "V5.0". In that
     * case the label methods choose their longer wording.
     */
    public static boolean isLegacyMiui() {
        boolean isLegacy = false;
        if (RomUtils.isColorOs()) {
            if (StringUtils.isVersionBelow("V5.0")) {
                isLegacy = true;
            }
        }
        return isLegacy;
    }

    /**
     * The storage check's directory probe is gated only on RomUtils.isFuntouchOs().
     */
    private static boolean isSpecialRom() {
        return RomUtils.isFuntouchOs();
    }

    /**
     * Miui and ColorOs open the app details page. HuaweiOrHonor and FuntouchOs open fixed explicit
     * components. On any other ROM the intent has no action or component, and any exception from
     * launching it is caught and printed.
     */
    public static void openPowerSavingSettings(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (RomUtils.isMiui() || RomUtils.isColorOs()) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", GlobalApp.getContext().getPackageName(), null));
            } else if (RomUtils.isHuaweiOrHonor()) {
                // The component is named by fixed package and class strings. If that activity does
                // not exist, the launch throws and the catch prints the error.
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.Settings$HighPowerApplicationsActivity"));
                intent.setAction("android.intent.action.VIEW");
            } else if (RomUtils.isFuntouchOs()) {
                intent.setComponent(new ComponentName("com.iqoo.powersaving",
                        "com.iqoo.powersaving.PowerSavingManagerActivity"));
                intent.setAction("android.intent.action.VIEW");
            }
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestIgnoreBatteryOptimizations(Activity activity, int requestCode) {
        try {
            // The system request screen targets this activity's own package through the "package:"
            // URI.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does anything only when the controller reports no display permission. It first starts the
     * entity's settings intent for a result, then sets a guide text by ROM, then starts the guide
     * activity. The text must be set before buildGuideIntent() is called for the guide to carry
     * it.
     */
    public static void requestBackgroundPermission(Activity activity, int requestCode) {
        try {
            if (!AccessibilityController.getInstance().hasDisplayPermission()) {
                PermissionEntity permissionEntity = new BackgroundPermission();
                activity.startActivityForResult(permissionEntity.getIntent(), requestCode);
                // Three outcomes: HuaweiOrHonor, ColorOs, and every other ROM.
                if (RomUtils.isHuaweiOrHonor()) {
                    permissionEntity.setGuideDescFromRes(R.string.huawei_start_guide);
                } else if (RomUtils.isColorOs()) {
                    permissionEntity.setGuideDescFromRes(R.string.oppo_panding_duty_guide_v12);
                } else {
                    permissionEntity.setGuideDescFromRes(R.string.right_fix);
                }
                activity.startActivity(permissionEntity.buildGuideIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first true mode flag wins, tested in this order: WeChat call, either skin type, charging
     * video, keyboard. Lock-screen mode and no mode both get the normal text.
     */
    public static int getSpecialAccessTextResId() {
        if (AccessibilityController.getInstance().isWechatCallType()) {
            return R.string.float_special_access_wechat;
        } else if (AccessibilityController.getInstance().isWechatSkinType()
                || AccessibilityController.getInstance().isQqSkinType()) {
            return R.string.float_special_access_wechat_follow;
        } else if (AccessibilityController.getInstance().isChargingVideoType()) {
            return R.string.float_special_access_play;
        } else if (AccessibilityController.getInstance().isKeyboardSkinType()) {
            return R.string.float_special_access_save_mode;
        }
        return R.string.float_special_access_normal;
    }

    /**
     * Tests six modes, with WeChat call first and lock screen fifth. When several flags are true,
     * the earliest one in this order decides.
     */
    public static int getStateTextResId() {
        if (AccessibilityController.getInstance().isWechatCallType()) {
            return R.string.fix_charging_wechat_call_type;
        } else if (AccessibilityController.getInstance().isWechatSkinType()) {
            return R.string.fix_charging_wechat_type;
        } else if (AccessibilityController.getInstance().isQqSkinType()) {
            return R.string.fix_charging_qq_type;
        } else if (AccessibilityController.getInstance().isChargingVideoType()) {
            return R.string.fix_charging_charge_video;
        } else if (AccessibilityController.getInstance().isLockScreenType()) {
            return R.string.fix_charging_lock_screen;
        } else if (AccessibilityController.getInstance().isKeyboardSkinType()) {
            return R.string.fix_charging_keyboard;
        }
        return R.string.fix_charging_normal;
    }

    /**
     * Lock screen is tested first here but fifth in getStateTextResId. If several flags are true
     * at once, this label and that text can describe different modes.
     */
    public static String getStateLabel() {
        if (AccessibilityController.getInstance().isLockScreenType()) {
            return "锁屏";
        } else if (AccessibilityController.getInstance().isWechatCallType()) {
            return "微信来电";
        } else if (AccessibilityController.getInstance().isWechatSkinType()) {
            return "微信皮肤";
        } else if (AccessibilityController.getInstance().isQqSkinType()) {
            return "QQ皮肤";
        } else if (AccessibilityController.getInstance().isChargingVideoType()) {
            return "充电视频";
        } else if (AccessibilityController.getInstance().isKeyboardSkinType()) {
            return "键盘皮肤";
        }
        return "来电秀";
    }

    /**
     * Only four outcomes. Lock-screen and keyboard modes fall through to the normal title.
     */
    public static int getStateTitleResId() {
        if (AccessibilityController.getInstance().isWechatCallType()) {
            return R.string.explain_charging_wechat_title;
        } else if (AccessibilityController.getInstance().isWechatSkinType() || AccessibilityController.getInstance().isQqSkinType()) {
            return R.string.explain_charging_wechat_follow_title;
        } else if (AccessibilityController.getInstance().isChargingVideoType()) {
            return R.string.explain_charging_play_title;
        }
        return R.string.explain_charging_normal_title;
    }

    /**
     * Lock screen comes first, as in getStateLabel. The charging-video and keyboard cases use the
     * explain_ resources rather than fix_ ones.
     */
    public static int getStateDescResId() {
        if (AccessibilityController.getInstance().isLockScreenType()) {
            return R.string.fix_charging_lock_screen_desc;
        } else if (AccessibilityController.getInstance().isWechatCallType()) {
            return R.string.fix_charging_wechat_call_type_desc;
        } else if (AccessibilityController.getInstance().isWechatSkinType()) {
            return R.string.fix_charging_wechat_type_desc;
        } else if (AccessibilityController.getInstance().isQqSkinType()) {
            return R.string.fix_charging_qq_type_desc;
        } else if (AccessibilityController.getInstance().isChargingVideoType()) {
            return R.string.explain_charging_play_desc;
        } else if (AccessibilityController.getInstance().isKeyboardSkinType()) {
            return R.string.explain_charging_keyboard_desc;
        }
        return R.string.explain_charging_normal_desc;
    }

    /**
     * Same test order as getStateTextResId, so the hint and text always refer to the same mode.
     */
    public static int getStateHintResId() {
        if (AccessibilityController.getInstance().isWechatCallType()) {
            return R.string.fix_charging_wechat_call_click_hint;
        } else if (AccessibilityController.getInstance().isWechatSkinType()) {
            return R.string.fix_charging_wechat_type_click_hint;
        } else if (AccessibilityController.getInstance().isQqSkinType()) {
            return R.string.fix_charging_qq_type_click_hint;
        } else if (AccessibilityController.getInstance().isChargingVideoType()) {
            return R.string.fix_charging_charge_video_click_hint;
        } else if (AccessibilityController.getInstance().isLockScreenType()) {
            return R.string.fix_charging_lock_screen_click_hint;
        } else if (AccessibilityController.getInstance().isKeyboardSkinType()) {
            return R.string.fix_charging_keyboard_click_hint;
        }
        return R.string.fix_charging_normal_click_hint;
    }

    /**
     * Returns the same resource that fillAccessibilityGuide sets as its description.
     */
    public static int getSpecialAccessDescResId() {
        return R.string.float_special_access_desc;
    }

    /**
     * Maps one manifest permission to a display label chosen by ROM, version and grant state. A
     * permission outside the switch returns "". Example: READ_CONTACTS on FuntouchOs, where
     * isLegacyMiui() is false, gives "联系人". getPermissionLabels repeats these cases separately, so
     * a change here needs to be mirrored there.
     */
    public static String getPermissionLabel(Context context, String permission) {
        // groupLabel is only a copy of desc at the end, so the two always hold the same value.
        String groupLabel = "";
        String desc = "";
        switch (permission) {
            case Manifest.permission.WRITE_CONTACTS:
                desc = RomUtils.isFuntouchOs() ? "联系人" : "通讯录";
                break;
            case Manifest.permission.READ_CONTACTS:
                desc = isLegacyMiui() ? "读取联系人信息" : RomUtils.isFuntouchOs() ? "联系人" : "通讯录";
                break;
            case Manifest.permission.GET_ACCOUNTS:
                desc = isLegacyMiui() ? "访问帐号列表" : RomUtils.isFuntouchOs() ? "联系人" : "通讯录";
                break;
            case Manifest.permission.RECORD_AUDIO:
                // FuntouchOs below "4.0" gives one label, and ColorOs at or below "V3.2" gives a
                // second. Any other device gets the third, and the FuntouchOs test comes first.
                desc = (RomUtils.isFuntouchOs() && StringUtils.isVersionBelow("4.0")) ? "录音" : (RomUtils.isColorOs() && StringUtils.isVersionAtMost("V3.2")) ? "录音或通话录音" : "麦克风";
                break;

            case Manifest.permission.CAMERA:
                // Both old-version cases share a single label here, unlike RECORD_AUDIO.
                desc = (RomUtils.isFuntouchOs() && StringUtils.isVersionBelow("4.0")) || (RomUtils.isColorOs() && StringUtils.isVersionAtMost("V3.2")) ? "使用摄像头" : "相机";

                break;
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
                desc = isLegacyMiui() ? "读取通话记录" : "通话记录";
                break;
            case Manifest.permission.ANSWER_PHONE_CALLS:
            case Manifest.permission.PROCESS_OUTGOING_CALLS:
            case Manifest.permission.USE_SIP:
            case Manifest.permission.READ_PHONE_NUMBERS:
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.ADD_VOICEMAIL:
                // The phone-group label changes only on HuaweiOrHonor when the controller reports
                // phone-state permission. Then EmuiHarmonyOs, SDK above P, and older releases each
                // get their own text.
                if (RomUtils.isHuaweiOrHonor() && AccessibilityController.getInstance().hasPhoneStatePermission()) {
                    if (RomUtils.isEmuiHarmonyOs()) {
                        desc = "其他电话权限";
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        desc = "电话（请再次点击允许）";
                    } else {
                        desc = "电话";
                    }
                } else {
                    desc = "电话";
                }
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                if (isLegacyMiui()) {
                    desc = "读取、写入或删除存储空间";
                } else {
                    desc = RomUtils.isColorOs() ? "存储空间" : "存储或媒体与文件或照片与视频";
                }
                break;
            case Manifest.permission.READ_PHONE_STATE:
                // The CALL_PHONE grant is checked against GlobalApp's context, not the context
                // passed in. HuaweiOrHonor takes precedence over the isLegacyMiui() case.
                if (RomUtils.isHuaweiOrHonor() && ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    if (RomUtils.isEmuiHarmonyOs()) {
                        desc = "设备信息";
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        desc = "电话（请再次点击允许）";
                    } else {
                        desc = "电话";
                    }
                } else if (isLegacyMiui()) {
                    desc = "获取手机识别码";
                } else {
                    desc = "电话";
                }
                break;
            case Manifest.permission.WRITE_CALENDAR:
            case Manifest.permission.READ_CALENDAR:
                // The calendar, body-sensor and SMS labels come from string resources through the
                // given context. The other labels are fixed strings.
                desc = context.getString(R.string.permission_manager_calendar);
                break;
            case Manifest.permission.BODY_SENSORS:
                desc = context.getString(R.string.permission_manager_body_sensors);
                break;
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.RECEIVE_MMS:
            case Manifest.permission.RECEIVE_WAP_PUSH:
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.READ_SMS:
                desc = context.getString(R.string.permission_manager_sms);
                break;
        }
        groupLabel = desc;
        return groupLabel;
    }

    /**
     * Applies the same mapping as getPermissionLabel to a list. Unmapped permissions are skipped,
     * duplicates are dropped, and first-seen order is kept. Example: [READ_CALL_LOG,
     * WRITE_CALL_LOG, CAMERA] on a ColorOs device at "V12" gives ["通话记录", "相机"]. An empty input
     * returns an empty list.
     */
    public static List<String> getPermissionLabels(Context context, List<String> permissions) {
        List<String> result = new ArrayList<String>();
        for (String per : permissions) {
            String desc = "";
            // The switch has no default case, so a permission it does not list adds nothing.
            switch (per) {
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                    desc = isLegacyMiui() ? "读取通话记录" : "通话记录";
                    // The contains check keeps one entry when permissions such as READ_CALL_LOG
                    // and WRITE_CALL_LOG map to the same label.
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.WRITE_CONTACTS:
                    desc = RomUtils.isFuntouchOs() ? "联系人" : "通讯录";
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.READ_CONTACTS:
                    desc = isLegacyMiui() ? "读取联系人信息" : RomUtils.isFuntouchOs() ? "联系人" : "通讯录";
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.GET_ACCOUNTS:
                    desc = isLegacyMiui() ? "访问帐号列表" : RomUtils.isFuntouchOs() ? "联系人" : "通讯录";
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    desc = (RomUtils.isFuntouchOs() && StringUtils.isVersionBelow("4.0")) ? "录音" : (RomUtils.isColorOs() && StringUtils.isVersionAtMost("V3.2")) ? "录音或通话录音" : "麦克风";
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;

                case Manifest.permission.CAMERA:
                    desc = (RomUtils.isFuntouchOs() && StringUtils.isVersionBelow("4.0")) || (RomUtils.isColorOs() && StringUtils.isVersionAtMost("V3.2")) ? "使用摄像头" : "相机";
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.ADD_VOICEMAIL:
                    // Same condition and texts as the matching case in getPermissionLabel. Phone
                    // permissions that share a text collapse into one entry.
                    if (RomUtils.isHuaweiOrHonor() && AccessibilityController.getInstance().hasPhoneStatePermission()) {
                        if (RomUtils.isEmuiHarmonyOs()) {
                            desc = "其他电话权限";
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            desc = "电话（请再次点击允许）";
                        } else {
                            desc = "电话";
                        }
                    } else {
                        desc = "电话";
                    }
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (isLegacyMiui()) {
                        desc = "读取、写入或删除存储空间";
                    } else {
                        desc = RomUtils.isColorOs() ? "存储空间" : "存储或媒体与文件或照片与视频";
                    }
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    // The grant check again uses GlobalApp's context, as in getPermissionLabel, so
                    // both methods give the same label for the same state.
                    if (RomUtils.isHuaweiOrHonor() && ContextCompat.checkSelfPermission(GlobalApp.getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        if (RomUtils.isEmuiHarmonyOs()) {
                            desc = "设备信息";
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            desc = "电话（请再次点击允许）";
                        } else {
                            desc = "电话";
                        }
                    } else if (isLegacyMiui()) {
                        desc = "获取手机识别码";
                    } else {
                        desc = "电话";
                    }
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.WRITE_CALENDAR:
                case Manifest.permission.READ_CALENDAR:
                    desc = context.getString(R.string.permission_manager_calendar);
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.BODY_SENSORS:
                    desc = context.getString(R.string.permission_manager_body_sensors);
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.READ_SMS:
                    desc = context.getString(R.string.permission_manager_sms);
                    if (!result.contains(desc)) {
                        result.add(desc);
                    }
                    break;
            }
        }
        // The caller gets a new list, so changing it does not affect later calls.
        return result;
    }
}
