/*
 * Classifies the running device by ROM family, model, API level and installed system app versions,
 * so callers can choose permission and background-start workarounds. The ROM family is resolved by
 * isRomType, which probes system properties in a fixed order on its first call and caches the
 * result in the static romName and romVersion. Most predicates call back into it, so only the
 * first check pays for the getprop process launches. Other checks combine that cache with
 * Build.MODEL, Build.VERSION.SDK_INT, stored PrefsStore flags, and whether specific settings
 * activities resolve through ActivityHelper. osBrand and hwPlatformVersion are filled lazily by
 * detectOsBrand the first time isHarmonyOs is asked.
 */
package app.device;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import app.ring.util.RingUtils;
import app.util2.ActivityHelper;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class RomUtils {

    /**
     * Version string of the detected ROM, normalized by isRomType (e.g. "V7" becomes "V7.0" and
     * "EmotionUI_10" becomes "10.0.0"). It is null until the first detection and set to "unknown"
     * in the fallback branch.
     */
    private static String romVersion;
    /**
     * Family key that isRomType compares against: "COLOROS", "EMUI", "FUNTOUCHOS", "MIUI", or the
     * upper-cased Build.MANUFACTURER. Null means detection has not run yet, and that null check is
     * the cache test every accessor relies on.
     */
    private static String romName;
    /**
     * Platform version wrapped in brackets; for example, a property value of 4.0.0 is stored as
     * "[4.0.0]". It stays empty unless detectOsBrand found both a valid brand and a valid
     * property. isHarmonyOs4 does a substring match on it.
     */
    public static String hwPlatformVersion = "";
    /**
     * Lower-cased brand returned by BuildEx.getOsBrand and set lazily by detectOsBrand. While it
     * stays blank, isHarmonyOs re-runs the probe on every call.
     */
    private static String osBrand;

    /**
     * Returns true for the COLOROS, MIUI and FUNTOUCHOS families. "EMUI" or "HONOR" counts only
     * when the "10.0.0" version check also passes. The first operand triggers ROM detection, so
     * the later family checks read the cached romName.
     */
    public static boolean requiresSpecialHandling() {
        return RomUtils.isFuntouchOs()
                || (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("10.0.0"))
                || RomUtils.isMiui()
                || RomUtils.isColorOs()
                ;
    }

    public static boolean isFuntouchOrMiui() {
        return isFuntouchOs() || isMiui();
    }

    public static boolean isMiui() {
        return isRomType("MIUI");
    }

    public static boolean isFuntouchOs() {
        return isRomType("FUNTOUCHOS");
    }

    public static boolean isFuntouchApi30Plus() {
        return RomUtils.isFuntouchOs() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isFuntouchOs25() {
        return RomUtils.isFuntouchOs() && StringUtils.isVersionInRange("2.5", "2.6");
    }

    /**
     * Reads the display id property only when the family is FUNTOUCHOS, so other devices never
     * spawn the extra getprop process. The match is a case-insensitive substring test, so a value
     * such as "OriginOS_1.0" returns true.
     */
    public static boolean isOriginOs() {
        boolean result = false;
        if (RomUtils.isFuntouchOs()) {
            String displayId = getSystemProperty("ro.vivo.os.build.display.id");
            if (StringUtils.isNotBlank(displayId) && displayId.toLowerCase().contains("originos")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Besides an exact COLOROS match, a device whose romVersion is exactly "unknown" on API 30+
     * counts too, unless romName is "HONOR". romVersion is read directly here, but the isRomType
     * call on the left is evaluated first, so detection has already filled it.
     */
    public static boolean isColorOs() {
        return (RomUtils.isRomType("COLOROS")
                || (TextUtils.equals(romVersion, "unknown") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !RomUtils.isRomType("HONOR")));
    }

    public static boolean isMagicOs() {
        return (StringUtils.isNotBlank(romVersion) && romVersion.contains("MagicOS")) || RomUtils.isHuaweiMaa();
    }

    public static boolean isEmuiRom() {
        return RomUtils.isHuaweiOrHonor();
    }

    /**
     * "HONOR" can only come from the fallback branch of isRomType, where romName is the
     * upper-cased manufacturer. A device that has the EMUI property is reported as "EMUI" instead.
     */
    public static boolean isHuaweiOrHonor() {
        return isRomType("EMUI") || isRomType("HONOR");
    }

    /**
     * Same test as isHarmonyOsBetween4And10: the family must match, and the version checks must
     * give at least "4.0.0" and below "10.0.0".
     */
    public static boolean isEmuiHarmonyOs() {
        return (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("4.0.0") && StringUtils.isVersionBelow("10.0.0"));
    }

    /**
     * Reduces to "not EMUI/HONOR and API 27 or above", because the COLOROS operand also requires
     * !isApiBelow27.
     */
    public static boolean isModernNonHarmony() {
        return !RomUtils.isHuaweiOrHonor() && ((RomUtils.isColorOs() && !RomUtils.isApiBelow27()) || !RomUtils.isApiBelow27());
    }

    public static boolean isModelPfdm00() {
        return RomUtils.isColorOs() && "PFDM00".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isHuaweiMaa() {
        return RomUtils.isHuaweiOrHonor() && ("MAA-AN00".equalsIgnoreCase(Build.MODEL) || "MAA-AN10".equalsIgnoreCase(Build.MODEL));
    }

    /**
     * The stored sp_give_up_accessibility flag is only consulted for EMUI/HONOR or COLOROS. On any
     * other family the result is false whatever the flag holds.
     */
    public static boolean hasGivenUpAccessibility() {
        return (RomUtils.isHuaweiOrHonor() || RomUtils.isColorOs()) && PrefsStore.getInstance().getBoolean("sp_give_up_accessibility");
    }

    public static boolean isModelPfem10() {
        return RomUtils.isColorOs() && "PFEM10".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * Needs COLOROS, an exact case-sensitive model match, and API 24 or 25 (N up to, but
     * excluding, O).
     */
    public static boolean isOppoA77Android7() {
        boolean result = RomUtils.isColorOs() && TextUtils.equals(Build.MODEL, "OPPO A77")  && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
        return result;
    }

    /**
     * Uses contains rather than equals, so model strings with extra prefixes or suffixes still
     * match. The first two models require exactly API 25 (N_MR1), while the third matches at any
     * API level.
     */
    public static boolean isOppoA77A83OrIn2020() {
        if (RomUtils.isColorOs()) {
            String model = Build.MODEL;
            return (model.contains("OPPO A77") && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
                    || (model.contains("OPPO A83") && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1)
                    || model.contains("IN2020");
        }
        return false;
    }

    public static boolean isModelPchm10() {
        return RomUtils.isColorOs() && "PCHM10".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isModelPegm00() {
        return RomUtils.isColorOs() && "PEGM00".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isModelPeem00() {
        return RomUtils.isColorOs() && "PEEM00".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isModelM2006C3LC() {
        return "M2006C3LC".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isModelM2012K11AC() {
        return "M2012K11AC".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isModel22041211AC() {
        return "22041211AC".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isModel21091116AC() {
        return "21091116AC".equalsIgnoreCase(Build.MODEL);
    }

    /**
     * Ignores the ROM family. It matches on either Build.MODEL or Build.PRODUCT and requires API
     * 29 or higher (strictly above P).
     */
    public static boolean isVivoV1932TOrPd2020() {
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        return RomUtils.isApiAbove28() && (TextUtils.equals(model, "V1932T") || TextUtils.equals(product, "PD2020"));
    }

    /**
     * The model must start with the prefix and also contain a lowercase "m" somewhere. The device
     * must be exactly API 22 (LOLLIPOP_MR1).
     */
    public static boolean isOppoR9M22() {
        if (RomUtils.isColorOs()) {
            String model = Build.MODEL;
            return StringUtils.isNotBlank(model) && model.startsWith("OPPO R9") && model.contains("m") && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1;
        }
        return false;
    }

    public static boolean isHarmonyOsBetween4And10() {
        return (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("4.0.0") && StringUtils.isVersionBelow("10.0.0"));
    }

    public static boolean isHarmonyOs910() {
        return (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("9.1.0"));
    }

    /**
     * Probes lazily: detectOsBrand runs again on each call while osBrand is blank. The result is
     * true only when the lower-cased brand starts with "harmony".
     */
    public static boolean isHarmonyOs() {
        if (StringUtils.isBlank(osBrand)) {
            detectOsBrand();
        }
        return StringUtils.isNotBlank(osBrand) && osBrand.startsWith("harmony");
    }

    /**
     * isHarmonyOs must be evaluated first because it is what fills hwPlatformVersion. The version
     * test is a substring match against the bracketed value, e.g. "[4.0.0]".
     */
    public static boolean isHarmonyOs4() {
        return RomUtils.isHarmonyOs() && StringUtils.isNotBlank(hwPlatformVersion) && hwPlatformVersion.contains("4.0.0");
    }

    /**
     * The first branch whose family matches decides the result. COLOROS needs one of the listed
     * version ranges or V5.0 and above. EMUI/HONOR at 4.0.0 and above returns true only when it is
     * not isHarmonyOs, is below 9.1.0 and is not isMagicOs. Any FUNTOUCHOS returns true, and MIUI
     * needs V9 or above.
     */
    public static boolean isSupportedRomVersion() {
        if (RomUtils.isColorOs() && (StringUtils.isVersionInRange("V2.1", "V3.0") || StringUtils.isVersionInRange("V3.1", "V3.2")
                || StringUtils.isVersionAtLeast("V5.0"))) {
            return true;
        }
        if (RomUtils.isHuaweiOrHonor() && StringUtils.isVersionAtLeast("4.0.0")) {
            return !RomUtils.isHarmonyOs() && !StringUtils.isVersionAtLeast("9.1.0") && !RomUtils.isMagicOs();
        }
        if (RomUtils.isFuntouchOs()) {
            return true;
        }
        return RomUtils.isMiui() && StringUtils.isVersionAtLeast("V9");
    }

    /**
     * Applies only on COLOROS above API 28. The stored preference then forces true on any model;
     * otherwise a fixed model list decides, and two of those models also need version V7.1 or
     * later.
     */
    public static boolean isOppoAppDetailRestricted() {
        if(!RomUtils.isColorOs() || !RomUtils.isApiAbove28()) {
            return false;
        }
        boolean forceUse =PrefsStore.getInstance().getBoolean("sp_oppo_70_appdetail_no_start_up");
        return forceUse || TextUtils.equals(Build.MODEL, "PCLM10") || TextUtils.equals(Build.MODEL, "PCHM10") || TextUtils.equals(Build.MODEL, "PCHM30")
                || ((TextUtils.equals(Build.MODEL, "PCCM00") || TextUtils.equals(Build.MODEL, "PCKM00")) && StringUtils.isVersionAtLeast("V7.1"));
    }

    /**
     * Requires one of the two PowerControlActivity components to exist. The last clause excludes
     * only the exact combination of model PCKM00 with ROM version "V7.0".
     */
    public static boolean isOppoPowerControlSupported() {
        return RomUtils.isColorOs() && RomUtils.isApiAbove28() && (ActivityHelper.hasActivityComponent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerControlActivity") ||
                ActivityHelper.hasActivityComponent("com.oplus.battery", "com.oplus.powermanager.fuelgaue.PowerControlActivity")) && (!TextUtils.equals(Build.MODEL, "PCKM00") || !TextUtils.equals(RomUtils.getRomVersion(), "V7.0"));
    }

    public static boolean isOppoBackgroundRestricted() {
        return RomUtils.isOppoAppDetailRestricted() || RomUtils.isOppoPowerControlSupported();
    }

    /**
     * Builds an explicit intent for the safecenter PermissionTopActivity, with this app's package
     * as the packageName extra. It returns ActivityHelper's verdict on whether that intent
     * resolves as an exported activity.
     */
    public static boolean isColorOsPermissionTopAvailable() {
        Intent intent = new Intent();
        intent.putExtra("packageName", DeviceInfo.getInstance().getPackageName());
        intent.setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.privacypermissionsentry.PermissionTopActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean isColorOsV521() {
        return RomUtils.isColorOs() && TextUtils.equals(RomUtils.getRomVersion(), "V5.2.1");
    }

    public static boolean isVivo1919() {
        return TextUtils.equals(Build.MODEL, "vivo 1919");
    }

    /**
     * getIqooVersionCode returns -1 when the package is missing, so a device without it also
     * counts as below 500500.
     */
    public static boolean isIqooVersionBelow500500() {
        return getIqooVersionCode("com.iqoo.secure") < 500500;
    }

    /**
     * Reads the int versionCode of the given package. When the package manager throws
     * NameNotFoundException, it logs and falls through to return -1, which every caller's ranges
     * treat as out of band.
     */
    public static int getIqooVersionCode(String appPackage) {
        try {
            PackageInfo packageInfo = GlobalApp.c().getPackageManager().getPackageInfo(appPackage, PackageManager.GET_CONFIGURATIONS);
            Logger.info("neil", "I House Vercode:" +packageInfo.versionCode);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.info("neil", "I House Vercode:");
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Each pair is the same band at a different digit length, so codes 400500, 40050, 4005 and 400
     * all match. A code of 0 matches only on the model checked by isVivoX9, and -1 (package
     * missing) never matches.
     */
    public static boolean isIqooVersionLegacyRange() {
        int code = getIqooVersionCode("com.iqoo.secure");
        return (code >= 400000 && code < 420000) || (code >= 40000 && code < 42000)
                || (code >= 4000 && code < 4200)
                || (code >= 400 && code < 420)
                || ((code == 0) && RomUtils.isVivoX9());
    }

    /**
     * Uses the same digit-length banding plus a separate 201–219 band. Every band is also gated on
     * API 23 or lower.
     */
    public static boolean isIqooVersionApi23Range() {
        int code = getIqooVersionCode("com.iqoo.secure");
        return ((code >= 330000 && code < 343000)
                || (code >= 33000 && code < 34300)
                || (code >= 3300 && code < 3430)
                || (code >= 330 && code < 343)
                || (code > 200 && code < 220)
        ) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

    /**
     * Union of the legacy bands and isIqooVersionApi23Range. The package version is read twice:
     * once here and once inside that helper.
     */
    public static boolean isIqooVersionModernRange() {
        int code = getIqooVersionCode("com.iqoo.secure");
        return (code >= 400000 && code < 420000) || (code >= 40000 && code < 42000)
                || (code >= 4000 && code < 4200)
                || (code >= 400 && code < 420)
                || RomUtils.isIqooVersionApi23Range()
                || ((code == 0) && RomUtils.isVivoX9());
    }

    /**
     * Requires FUNTOUCHOS plus one of two version cases: the 3.0–3.1 range on API 22 or lower, or
     * the 2.5–2.6 range at any API level.
     */
    public static boolean isFuntouchLegacyOs() {
        return RomUtils.isFuntouchOs() &&
                ((RomUtils.isApiAtMost22() && StringUtils.isVersionInRange("3.0", "3.1")) ||
                        StringUtils.isVersionInRange("2.5", "2.6"));
    }

    /**
     * endsWith also accepts model variants that end in X20A. The ROM version must be exactly
     * "3.2".
     */
    public static boolean isVivoX20A() {
        if (RomUtils.isFuntouchOs()) {
            String model = Build.MODEL;
            return (TextUtils.equals(model, "vivo X20A") || model.endsWith("X20A")) && TextUtils.equals(RomUtils.getRomVersion(), "3.2");
        }
        return false;
    }

    public static boolean isVivoHouseKeeperStartUp() {
        String model = Build.MODEL;
        // Every alternative inside this expression, including the stored
        // sp_vivo_i_house_keeper_start_up flag, is gated by FUNTOUCHOS and by
        // isIqooVersionModernRange being false. Inside the gate the options are: API 26–27 with an
        // exact version plus model-prefix rule, API 28+ with a "V1…T" model or one listed model,
        // two exact models, or the flag.
        boolean result = (RomUtils.isFuntouchOs() && !RomUtils.isIqooVersionModernRange())
                && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                && ((TextUtils.equals(RomUtils.getRomVersion(), "9.0") && StringUtils.isNotBlank(model) && !model.startsWith("V1") && !model.startsWith("vivo Y71"))
                || (TextUtils.equals(RomUtils.getRomVersion(), "4.0") && StringUtils.isNotBlank(model) && (model.startsWith("vivo Y71") || model.startsWith("vivo Y8"))))
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && StringUtils.isNotBlank(model) && (model.startsWith("V1") && model.endsWith("T") || TextUtils.equals(model, "vivo 1725")))
                || RomUtils.isVivo1919()
                || (TextUtils.equals(model, "vivo 1716") && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P))
                || PrefsStore.getInstance().getBoolean("sp_vivo_i_house_keeper_start_up"));
        // isVivoV1932TOrPd2020 sits outside that gate, so it can return true on any family.
        return result || isVivoV1932TOrPd2020();
    }

    public static boolean isVivoHouseKeeperBgActivity() {
        String model = Build.MODEL;
        // Because && binds tighter than ||, only the first model-prefix branch needs FUNTOUCHOS,
        // version "3.2" and API 25. The second prefix branch and the stored flag each return true
        // on their own, regardless of family.
        boolean result = (RomUtils.isFuntouchOs() && TextUtils.equals(RomUtils.getRomVersion(), "3.2") && Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && StringUtils.isNotBlank(model) && model.startsWith("vivo X20")
                || (StringUtils.isNotBlank(model) && model.startsWith("vivo Y5"))) || PrefsStore.getInstance().getBoolean("sp_vivo_i_house_keeper_bg_activity");
        return result;
    }

    public static boolean isVivoHouseKeeperLockShow() {
        int code = getIqooVersionCode("com.iqoo.secure");
        // The family is required, then any one of: a package version in [400000, 440000), the
        // stored flag, or the isVivo1919 model. A missing package yields -1 and fails the range.
        return RomUtils.isFuntouchOs() && ((code >= 400000 && code < 440000)
                || PrefsStore.getInstance().getBoolean("sp_vivo_i_house_keeper_lock_show")
                || RomUtils.isVivo1919());
    }

    /**
     * The checks run in order and return early: family gate, the isVivo1919 model, two exact
     * models at given API levels, and finally the stored flags or isVivoX20A.
     */
    public static boolean isVivoHouseKeeperOverlay() {
        if (!RomUtils.isFuntouchOs()) {
            return false;
        }
        if (RomUtils.isVivo1919()) {
            return true;
        }
        String model = Build.MODEL;
        if (TextUtils.equals(model, "vivo 1725") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return true;
        }
        if (TextUtils.equals(model, "vivo X7Plus") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return true;
        }
        return PrefsStore.getInstance().getBoolean("sp_vivo_i_house_keeper_overlay")
                || PrefsStore.getInstance().getBoolean("sp_vivo_alert_window_overlay")
                || RomUtils.isVivoX20A();
    }

    public static boolean isVivoXplay6Api26() {
        String model = Build.MODEL;
        return RomUtils.isFuntouchOs() && TextUtils.equals(model, "vivo Xplay6") && Build.VERSION.SDK_INT == Build.VERSION_CODES.O;
    }

    public static boolean isVivoX9() {
        String model = Build.MODEL;
        return RomUtils.isFuntouchOs() && StringUtils.isNotBlank(model) && model.equals("vivo X9");
    }

    public static boolean isVivoX7() {
        String model = Build.MODEL;
        return RomUtils.isFuntouchOs() && StringUtils.isNotBlank(model) && model.equals("vivo X7");
    }

    public static boolean isVivoV3M() {
        String model = Build.MODEL;
        return RomUtils.isFuntouchOs() && StringUtils.isNotBlank(model) && model.contains("V3M");
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            // The empty type cannot match, so the call is made only for its side effect of running
            // detection and filling romVersion and romName.
            isRomType("");
        }
        return romVersion;
    }

    public static String getRomName() {
        if (romName == null) {
            isRomType("");
        }
        return romName;
    }

    /**
     * Detects the ROM family once and compares it with type. The first call probes the COLOROS,
     * EMUI, FUNTOUCHOS and MIUI properties in that order, and the first non-blank value wins.
     * romVersion is overwritten at each step until one sticks. Every later call only compares the
     * cached romName.
     */
    public static boolean isRomType(String type) {
        if (romName != null) {
            return romName.equals(type);
        } else {
            romVersion = getSystemProperty("ro.build.version.opporom");
            if (StringUtils.isBlank(romVersion)) {
                // A blank result from the getprop path falls back to the second property name,
                // read through the SystemProperties reflection path.
                romVersion = getSystemPropertyViaReflection("ro.build.version.oplusrom");
            }
            String brand = Build.BRAND;
            // The lower-cased brand comparison alone is enough to pick COLOROS, even when neither
            // version property is set.
            if (StringUtils.isNotBlank(romVersion) || (StringUtils.isNotBlank(brand)
                    && TextUtils.equals(brand.toLowerCase(), "oppo"))
                    ) {
                romName = "COLOROS";
                // Collapses any V3.0 sub-version, so "V3.0.1" becomes "V3.0" and exact comparisons
                // elsewhere see a single value.
                if (romVersion.startsWith("V3.0")) {
                    romVersion = "V3.0";
                }
                // A bare "V7" is widened to "V7.0", the form compared in
                // isOppoPowerControlSupported. On API 30+ a blank or "unknown" version is replaced
                // with "V11".
                if (romVersion.equalsIgnoreCase("V7")) {
                    romVersion = "V7.0";
                } else if ((StringUtils.isBlank(romVersion) || TextUtils.equals(romVersion, "unknown")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    romVersion = "V11";
                }
                return romName.equals(type);
            } else {
                romVersion = getSystemProperty("ro.build.version.emui");
                if (StringUtils.isNotBlank(romVersion)) {
                    Logger.info("neil", romVersion);
                    // Strips the prefix, then pads a bare major version: "EmotionUI_10" becomes
                    // "10", which becomes "10.0.0", so the value has the dotted form used by the
                    // "10.0.0" checks.
                    romVersion = romVersion.replace("EmotionUI_", "");
                    if (romVersion.equalsIgnoreCase("10")) {
                        romVersion = "10.0.0";
                    }
                    romName = "EMUI";
                    return romName.equals(type);
                } else {
                    romVersion = getSystemProperty("ro.vivo.os.version");
                    if (StringUtils.isNotBlank(romVersion)) {
                        // A bare "9" becomes "9.0", the exact value compared by
                        // isVivoHouseKeeperStartUp and needsVivoOverlayFix.
                        if (romVersion.equalsIgnoreCase("9")) {
                            romVersion = "9.0";
                        }
                        romName = "FUNTOUCHOS";
                        return romName.equals(type);
                    } else {
                        romVersion = getSystemProperty("ro.miui.ui.version.name");
                        if (StringUtils.isNotBlank(romVersion)) {
                            romName = "MIUI";
                            return romName.equals(type);
                        } else {
                            // When no known property is set, the version becomes "unknown" and the
                            // family key becomes the upper-cased manufacturer. This is the only
                            // way "HONOR" arises, and it is what the API 30 fallback in isColorOs
                            // looks for.
                            romVersion = "unknown";
                            romName = Build.MANUFACTURER.toUpperCase();
                            return romName.equals(type);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads a system property through the getprop command; returns null on failure.
     */
    public static String getSystemProperty(String key) {
        BufferedReader reader = null;
        String line = null;
        try {
            // Each call launches a separate getprop process, which is why isRomType keeps its
            // results in static fields.
            Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            // The reader is closed here and again in finally. The finally close covers the path
            // where readLine throws, and closing an already closed BufferedReader has no effect.
            reader.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns null when launching or reading failed, or when the process produced no line at
        // all.
        return line;
    }

    public static String getSystemPropertyViaReflection(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // Invokes the hidden static SystemProperties.get(String). The Class object is passed
            // as the receiver, which Method.invoke ignores for a static method. Any reflection
            // failure yields null.
            return (String) systemProperties.getDeclaredMethod("get", String.class).invoke(systemProperties, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNougatOrAbove() {
        if (isApi24Plus())
            return true;
        return false;
    }

    public static boolean isHonorRom() {
        return RomUtils.isRomType("HONOR");
    }

    public static boolean isUnsupportedDevice() {
        return false;
    }

    /**
     * Active only when the key_use_miui_icshow preference is set. It then requires MIUI, API 29
     * through 32, and version V12 or later. Any Throwable, including one from the package manager,
     * ends in false.
     */
    public static boolean isMiuiVideoDetailAvailable() {
        try {
            if(PrefsStore.getInstance().getBoolean("key_use_miui_icshow")) {
                if(!RomUtils.isMiui() || !RomUtils.isApi29Plus() || !StringUtils.isVersionAtLeast("V12") || RomUtils.isApi33Plus()) {
                    return false;
                }
                PackageManager packageManager = GlobalApp.c().getPackageManager();
                Intent videoDetail = new Intent();
                videoDetail.setClassName("com.android.thememanager", "com.android.thememanager.detail.video.view.activity.VideoDetailActivity");
                // MATCH_ALL lists every matching component, including ones that would normally be
                // filtered out. A single exported entry with a blank required permission is
                // enough.
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(videoDetail, PackageManager.MATCH_ALL)) {
                    if (resolveInfo.activityInfo != null && resolveInfo.activityInfo.exported && StringUtils.isBlank(resolveInfo.activityInfo.permission)) {
                        return true;
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean requiresBackgroundPermission() {
        // Always true outside EMUI/HONOR. Within those families it needs the feed channel from
        // RingUtils plus isHarmonyOs, isMagicOs, or a version of 12.0.0 or later. The logic is
        // identical to requiresAutoStartPermission.
        return (!RomUtils.isHuaweiOrHonor() || (RingUtils.isFeedChannel() && (RomUtils.isHarmonyOs() || RomUtils.isMagicOs() || StringUtils.isVersionAtLeast("12.0.0"))));
    }

    public static boolean requiresAutoStartPermission() {
        return (!RomUtils.isHuaweiOrHonor() || (RingUtils.isFeedChannel() && (RomUtils.isHarmonyOs() || RomUtils.isMagicOs() || StringUtils.isVersionAtLeast("12.0.0"))));
    }

    /**
     * Reflects into BuildEx.getOsBrand only on EMUI/HONOR. The lower-cased brand is kept even when
     * the platform version property turns out invalid. Any failure is swallowed, including a
     * missing class or a null brand that throws on toLowerCase, and osBrand is left blank so
     * isHarmonyOs probes again next time.
     */
    private static void detectOsBrand() {
        try {
            if (RomUtils.isHuaweiOrHonor()) {
                Class buildEx = Class.forName("com.huawei.system.BuildEx");
                Object osBrandObj = buildEx.getMethod("getOsBrand").invoke(buildEx);
                osBrand = ((String)osBrandObj).toLowerCase();
                if (StringUtils.isValidString(osBrand)) {
                    String platformVersion = getSystemProperty("hw_sc.build.platform.version");
                    if (StringUtils.isValidString(platformVersion)) {
                        hwPlatformVersion = "[" + platformVersion + "]";
                    }
                }
            }
        } catch (Throwable e) {

        }
    }

    public static int getHouseKeeperDelay() {
        return RomUtils.isColorOs() && RomUtils.isApiAbove28() ? 20 : 40;
    }

    /**
     * The exact-model list applies only within FUNTOUCHOS, and both fallbacks at the end do their
     * own family check. So the result is false for every other family.
     */
    public static boolean needsBackgroundPopupWorkaround() {
        if (RomUtils.isFuntouchOs()) {
            String model = Build.MODEL;
            if ((TextUtils.equals(model, "vivo Xplay6") && Build.VERSION.SDK_INT == Build.VERSION_CODES.M)
                    || (TextUtils.equals(model, "vivo 1716") && TextUtils.equals(RomUtils.getRomVersion(), "4.0"))
                    || (TextUtils.equals(model, "vivo 1725") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    || (TextUtils.equals(model, "vivo 1919") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    || (TextUtils.equals(model, "vivo X7Plus") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
                    || (TextUtils.equals(model, "vivo 2005") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
                return true;
            }
        }
        return RomUtils.isVivoXplay6Api26() || RomUtils.isVivoX20A();
    }

    public static boolean needsHarmonyOverlayWorkaround() {
        return RomUtils.isHuaweiOrHonor() && !DeviceInfo.shouldShowVip();
    }

    /**
     * isVivoX20A performs its own family test, so the result is false outside FUNTOUCHOS, and the
     * stored flag counts only within it.
     */
    public static boolean hasVivoAlertWindowOverlay() {
        return (RomUtils.isFuntouchOs() && PrefsStore.getInstance().getBoolean("sp_vivo_alert_window_overlay"))
                || RomUtils.isVivoX20A();
    }

    public static boolean needsVivoOverlayFix() {
        String model = Build.MODEL;
        // Every alternative needs FUNTOUCHOS and a non-blank model. Most pair a model or prefix
        // with an exact ROM version ("9.0" or "4.0") or an API level, while two exact models match
        // at any API level.
        return RomUtils.isFuntouchOs() && StringUtils.isNotBlank(model)
                && ((TextUtils.equals(RomUtils.getRomVersion(), "9.0") && model.startsWith("vivo Y7"))
                || (TextUtils.equals(RomUtils.getRomVersion(), "4.0") && (model.startsWith("vivo Y7") || model.startsWith("vivo Y8") || model.startsWith("vivo Y9")))
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && TextUtils.equals(model, "vivo X21"))
                || (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && model.contains("X9Plus")) || TextUtils.equals(model, "vivo X9s Plus")
                || TextUtils.equals(model, "V1818A")
                || (TextUtils.equals(model, "vivo X7Plus") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
                || (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && TextUtils.equals(model, "vivo X20Plus A") && !StringUtils.isVersionAtLeast("9.0")));
    }

    public static boolean openOverlayPermissionSettings() {
        // Returns false unless one of three cases holds: a legacy-range package version on API 23
        // or on the model string isVivoX9 compares, the API-23 version range, or isVivoX20A.
        // Otherwise it returns the same resolvability check as isAppDrawOverlaySettingsAvailable.
        if (!(RomUtils.isIqooVersionLegacyRange() && ((Build.VERSION.SDK_INT == Build.VERSION_CODES.M)
                || TextUtils.equals(Build.MODEL, "vivo X9"))) && !RomUtils.isIqooVersionApi23Range() && !RomUtils.isVivoX20A()) {
            return false;
        }
        Intent intent = new Intent();
        intent.putExtra("packageName", DeviceInfo.getInstance().getPackageName());
        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$AppDrawOverlaySettingsActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean isAppDrawOverlaySettingsAvailable() {
        Intent intent = new Intent();
        intent.putExtra("packageName", DeviceInfo.getInstance().getPackageName());
        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$AppDrawOverlaySettingsActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean isKnownLegacyModel() {
        String model = Build.MODEL;
        // Exact case-insensitive matches against a fixed list of model strings, regardless of ROM
        // family or API level.
        return StringUtils.isNotBlank(model) && (model.equalsIgnoreCase("OPPO R9s")
                || model.equalsIgnoreCase("OPPO R11t") || model.equalsIgnoreCase("OPPO A59s")
                || model.equalsIgnoreCase("OPPO A57") || model.equalsIgnoreCase("R7Plusm")
                || model.equalsIgnoreCase("vivo Y67A")
                || model.equalsIgnoreCase("vivo X6A") || model.equalsIgnoreCase("vivo X7")
                || model.equalsIgnoreCase("vivo X9") || model.equalsIgnoreCase("VTR-AL00")
                || model.equalsIgnoreCase("MLA-AL10") || model.equalsIgnoreCase("Redmi 4")
                || model.equalsIgnoreCase("MI 5"));
    }

    public static boolean openScreenLockedActionControl() {
        Intent intent = new Intent();
        // unflattenFromString expands the leading "." of the class part with the package name. The
        // method only returns whether that component resolves as exported; the two methods below
        // use the same pattern.
        intent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.ScreenLockedActionControlActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean openBgActivityControl() {
        Intent intent = new Intent();
        intent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.StartBgActivityControlActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean isVivoFloatWindowManagerAvailable() {
        Intent intent = new Intent();
        intent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.FloatWindowManagerActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean isVivoBgStartUpManagerAvailable() {
        Intent intent = new Intent();
        intent.setComponent(ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"));
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean isVivoPurviewTabAvailable() {
        Intent intent = new Intent();
        intent.setAction("com.iqoo.secure.PERMISSION_MANAGER");
        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
        return ActivityHelper.isExportedActivityResolvable(intent);
    }

    public static boolean needsOverlayWorkaround() {
        Integer APPS_OVERLAY_WARN_APIS_MIN = Build.VERSION_CODES.O;
        // True on API 26 and above, except for FUNTOUCHOS and COLOROS devices on exactly API 27.
        // Those two families still return true on API 26 and on API 28 and above.
        return Build.VERSION.SDK_INT >= APPS_OVERLAY_WARN_APIS_MIN && (!RomUtils.isFuntouchOs() && !RomUtils.isColorOs()
                || Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1);
    }

    public static boolean isApi33Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isApi34Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    public static boolean isApi31Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean isApi31OrHarmony12() {
        // Besides API 31+, accepts a plain numeric ROM version of 12 or more, or one listed model.
        return isApi31Plus() || isRomVersionAtLeast12() || TextUtils.equals(Build.MODEL, "V2054A");
    }

    private static boolean isRomVersionAtLeast12() {
        try {
            // Only plain decimal strings parse: "12.1" gives true, while "V12" or "10.0.0" throw
            // NumberFormatException and give false.
            return Float.parseFloat(getRomVersion()) >= 12;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isApi30Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isApiBelow30() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    public static boolean isApi30Exact() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.R;
    }

    public static boolean isApiBelow27() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1;
    }

    public static boolean isApi29Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isApiAbove28() {
        // Strictly greater than P, i.e. API 29 and up, unlike isApi28Plus.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }

    public static boolean isApi28Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isApiAtMost28() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    public static boolean isApi28Exact() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P;
    }

    public static boolean isApi26To28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean isApi24Plus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isApi24To25() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O);
    }

    public static boolean isApi29() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    }

    public static boolean isApi23() {
        // Exactly API 23, because N is excluded.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N);
    }

    public static boolean isApiAtMost23() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

    public static boolean isApiAtMost22() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isColorOsApiRange() {
        // The API range is checked before the ROM family, so detection is skipped outside API
        // 24–27.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) && RomUtils.isColorOs();
    }
}
