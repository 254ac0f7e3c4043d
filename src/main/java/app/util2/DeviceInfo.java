/*
 * Holds app and device identity through one eagerly created singleton, and answers user-status
 * questions such as VIP state, free uses and first-day checks from stored preferences. Most reads
 * try PrefsStore when it is initialized and fall back to SpHelper, and writes go to whichever
 * store is ready, or to both for identifiers. Device identifiers are resolved lazily: a cached
 * value is returned when present, otherwise a chain of sources is tried and the winner is cached.
 * init should run before initOaid, because the fallback OAID lookup uses the Context that init
 * stores, and version fields are filled on first access through initVersionInfo.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.utils.OaidHelper;
import com.qq.e.R;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOperatorType;
import com.umeng.commonsdk.UMConfigure;

import ads.AdConfigManager;

import app.device.RomUtils;

import callback.ResultCallback2;

import prefs.SpHelper;

import channel.ChannelReader;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DeviceInfo {
    private static final String TAG = "g";
    private String packageName;
    /**
     * Set only by init and null until then; onOaidLoaded passes it to the UMConfigure fallback
     * lookup.
     */
    private Context context;
    /**
     * Created at class load, so getInstance never returns null, but every field starts empty until
     * init, initVersionInfo or a getter fills it.
     */
    private static DeviceInfo INSTANCE = new DeviceInfo();
    private String versionName;
    private int versionCode;
    /**
     * In-memory cache for getUid; setUid writes the value through to both stores.
     */
    private String uid;
    /**
     * Read from the SpHelper key "udid", which is a separate key from the "sp_udid" used by
     * getDeviceId and saveOaid.
     */
    private String udid;
    private String appName;

    /**
     * Kept between calls, but getUuid re-reads storage every time, so the stored value wins over
     * this field whenever PrefsStore is initialized.
     */
    private String uuid;

    private String signature;

    /**
     * 是否显示Vip
     *
     * @return true：显示，false：隐藏
     */
    public static boolean shouldShowVip() {
        // A verified flag hides VIP regardless of show_vip; otherwise the stored show_vip flag
        // decides, and it defaults to true when absent.
        boolean verified = PrefsStore.getInstance().getBoolean("key_verified", false);
        if (verified) {
            return false;
        }
        // 默认显示
        boolean show = PrefsStore.getInstance().getBoolean("show_vip", true);
        return show;
    }

    /**
     * 是否是特权用户
     *
     * @return true：特权用户，false：非特权用户
     */
    public static boolean isVip() {
        // A temporary grant lasts 30 * 60 * 1000 = 1,800,000 ms from the stored timestamp, so a
        // grant stored 20 minutes ago returns true without checking the other flags; 0 means no
        // grant.
        long tempVipTime = PrefsStore.getInstance().getLong("temp_vip_time", 0);
        if (tempVipTime != 0) {
            long dur = System.currentTimeMillis() - tempVipTime;
            if (dur < 30 * 60 * 1000) {
                // 30分钟以内
                return true;
            }
        }

        // After the window has passed, either the stored is_vip flag or the flag set after a
        // reward video makes the user VIP.
        boolean isVip = PrefsStore.getInstance().getBoolean("is_vip");

        boolean rewardVideoIsVip = PrefsStore.getInstance().getBoolean("icshow_is_vip");

        return isVip || rewardVideoIsVip;
    }

    /**
     * Last step of the OAID chain, receiving the UMConfigure result: only a non-blank value is
     * saved under sp_oaid, but the callback is called even when the value is blank, so callers
     * must handle an empty result.
     */
    private static void notifyOaid(long startTime, final ResultCallback2<String> callback, String oaid) {
        if (StringUtils.isNotBlank(oaid)) {
            long duration = SystemClock.elapsedRealtime() - startTime;
            Logger.info("neil", TAG + " -> oaid: " + oaid + ", spent: " + duration / 1000 + "ms，友盟");
            // 保存到本地
            SpHelper.putString("sp_oaid", oaid);
        }
        if (callback != null) {
            callback.onResult(oaid);
        }
    }

    /**
     * First callback of initOaid: a non-blank OAID from OaidHelper is saved and delivered here,
     * while a blank one starts a second lookup through UMConfigure whose result is delivered by
     * notifyOaid instead.
     */
    private void onOaidLoaded(long startTime, final ResultCallback2<String> callback, String oaid) {
        if (StringUtils.isNotBlank(oaid)) {
            long duration = SystemClock.elapsedRealtime() - startTime;
            Logger.info("neil", TAG + " -> oaid: " + oaid + ", spent: " + duration / 1000 + "ms，移动安全联盟");
            // 保存到本地
            SpHelper.putString("sp_oaid", oaid);
            if (callback != null) {
                callback.onResult(oaid);
            }
        } else {
            // 从友盟获取OAID
            UMConfigure.getOaid(context, oaidValue -> notifyOaid(startTime, callback, oaidValue));
        }
    }

    /**
     * Any failure, for example no activity able to handle the URI, is printed and turned into a
     * false return instead of an exception.
     */
    public static boolean openUrl(Context context, String url) {
        try {
            Intent t = new Intent(Intent.ACTION_VIEW);
            t.setData(Uri.parse(url));
            context.startActivity(t);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Appends url to a fixed https prefix and opens that, limited to packageName when it is
     * non-blank; if that start throws, the raw url is opened through openUrl with no prefix and no
     * package limit.
     */
    public static boolean openAppWithFallback(Context context, String url, String packageName) {
        Uri uri = Uri.parse("https://link.example/path" + url);
        Intent t = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK lets this start work from a non-Activity Context such as the
        // application context.
        t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (StringUtils.isNotBlank(packageName)) {
            t.setPackage(packageName);
        }

        try {
            context.startActivity(t);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return openUrl(context, url);
    }

    /**
     * 新用户特权激励视频今天是否已显示过，未开启时返回true
     */
    public static boolean isNewUserRewardShownToday() {
        // The daily check only applies while VIP is shown and the ad config enables this video;
        // otherwise true is returned so callers treat it as already shown.
        boolean newUserRewardVideoEnabled = shouldShowVip() && AdConfigManager.getInstance().isNewUserRewardVideoEnabled();
        EnumAdShowType adShowType = EnumAdShowType.新用户特权弹窗激励视频;
        // The key is the fixed prefix followed by the enum constant's string form, so each ad show
        // type keeps its own last-shown value.
        String today = PrefsStore.getInstance().getString("reward_has_shown_time" + adShowType);
        if (newUserRewardVideoEnabled) {
            // 今天已经显示过
            String modelName = DateTimeUtils.getTodayString();
            // Prefix match: a stored value starting with the string from
            // DateTimeUtils.getTodayString counts as shown today, and a blank value counts as not
            // shown.
            return StringUtils.isNotBlank(today) && today.startsWith(modelName);
        }
        return true;
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Locking on the class stops two concurrent callers from reading the same count and both
     * consuming it. With a stored count of 1 the first call writes 0 and returns true, and the
     * next call returns false without writing.
     */
    public static boolean consumeFreeUse() {
        synchronized (DeviceInfo.class) {
            int count = PrefsStore.getInstance().getInt("free_use_count");
            if (count <= 0) {
                return false;
            } else {
                count--;
                PrefsStore.getInstance().putInt("free_use_count", count >= 0 ? count : 0);
                return true;
            }
        }
    }

    // init packageName, versionCode, versionName, app signature
    private void initVersionInfo() {
        try {
            versionName = "1.0.00.009";
            versionCode = 1000009;
            packageName = "com.dranolin.widget";

            // default path
            String folderPath = StorageDirs.getPackageFolderName("com.dranolin.widget");

            signature = folderPath;

            // udid
            udid = SpHelper.getString("udid");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是移动用户
     */
    public boolean isMobileOperator() {
        // Trusts only a positive operator_type on the stored user and, unlike getOperatorType, has
        // no SIM fallback, so a missing user or type gives false.
        try {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                if (user.getOperator_type() > 0) {
                    Logger.info("neil", TAG + " -> user -> operatorType: " + user.getOperator_type());
                    return user.getOperator_type() == EnumOperatorType.移动.getCode();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // 默认不是移动用户
        return false;
    }

    /**
     * The stored value is the first-seen timestamp, looked up in PrefsStore when it is initialized
     * and then in SpHelper, with -1 meaning absent. With no timestamp the method returns true and,
     * when isNeedSet is true, saves the current time. Otherwise it returns true only while today's
     * yyyy-MM-dd string equals that of the stored timestamp, so a timestamp from an earlier day
     * gives false.
     */
    public boolean isOldUser(boolean isNeedSet) {
        long currentTime;
        if (PrefsStore.getInstance().isInitialized()) {
            currentTime = PrefsStore.getInstance().getLong("is_old_user", -1);
        } else {
            currentTime = -1;
        }
        if (currentTime == -1) {
            currentTime = SpHelper.getLong("is_old_user", -1);
        }

        if (currentTime == -1) {
            currentTime = System.currentTimeMillis();
            if (isNeedSet) {
                if (PrefsStore.getInstance().isInitialized()) {
                    PrefsStore.getInstance().putLong("is_old_user", currentTime);
                } else {
                    SpHelper.putLong("is_old_user", currentTime);
                }
            }
            return true;
        } else {
            Date lastEnterDate = new Date(currentTime);
            Date currentDate = new Date(System.currentTimeMillis());
            String last = DateTimeUtils.formatDate(lastEnterDate, "yyyy-MM-dd");
            String current = DateTimeUtils.formatDate(currentDate, "yyyy-MM-dd");
            return TextUtils.equals(last, current);
        }
    }

    /**
     * On the first call this stores tomorrow's yyyy-MM-dd string and returns false; later calls
     * return true only on exactly that calendar day, and false before and after it. Reads check
     * both stores, and the write goes to PrefsStore when ready, else to SpHelper.
     */
    public boolean checkSecondDay() {
        String secondDate = "";
        if (PrefsStore.getInstance().isInitialized()) {
            secondDate = PrefsStore.getInstance().getString("second_date");
        }
        if (StringUtils.isBlank(secondDate)) {
            secondDate = SpHelper.getString("second_date");
        }
        if (TextUtils.isEmpty(secondDate)) {
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            // Calendar.add rolls the month and year over, so the last day of a month gives the
            // first day of the next.
            calendar.add(Calendar.DATE, 1);
            date = calendar.getTime();
            String dateStr = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
            if (PrefsStore.getInstance().isInitialized()) {
                PrefsStore.getInstance().putString("second_date", dateStr);
            } else {
                SpHelper.putString("second_date", dateStr);
            }
            return false;
        } else {
            Date date = new Date();
            String dateStr = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
            return dateStr.equals(secondDate);
        }
    }

    /**
     * Compares today with the seven_date held in PrefsStore, then overwrites it with today plus 6
     * days on every call. It therefore returns true only when the previous call was made exactly
     * six days earlier. Without an initialized PrefsStore the stored value is null, the result is
     * false and nothing is saved.
     */
    public boolean checkSevenDay() {
        String secondDate = null;
        if (PrefsStore.getInstance().isInitialized()) {
            secondDate = PrefsStore.getInstance().getString("seven_date");
        }

        Date date = new Date();
        String dateStr = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
        boolean flag = dateStr.equals(secondDate);
        date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 6);
        date = calendar.getTime();
        dateStr = DateTimeUtils.formatDate(date, "yyyy-MM-dd");
            if (PrefsStore.getInstance().isInitialized()) {
                PrefsStore.getInstance().putString("seven_date", dateStr);
            }
        return flag;
    }


    // 保存OAID
    public void saveOaid(String oaid) {
        // The same value goes to sp_oaid and sp_udid, so a later getDeviceId returns this OAID
        // from cache instead of reading the Android ID.
        try {
            // 保存到本地
            if (PrefsStore.getInstance().isInitialized()) {
                PrefsStore.getInstance().putString("sp_oaid", oaid);
                PrefsStore.getInstance().putString("sp_udid", oaid);
            } else {
                SpHelper.putString("sp_oaid", oaid);
                SpHelper.putString("sp_udid", oaid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes PrefsStore without the isInitialized check used elsewhere, and then also writes
     * SpHelper, so getUid can find the value in either store.
     */
    public void setUid(String uid) {
        this.uid = uid;

        // 保存到本地
        PrefsStore.getInstance().putString("key_uid", uid);

        SpHelper.putString("key_uid", uid);
    }

    /**
     * 根据渠道号获取推广位ID
     */
    public String getChannelPosId() {
        // Maps the channel string from ChannelReader to a fixed ID. An unknown channel or an
        // exception keeps the initial default, which equals the first branch's value, and all
        // numbered variants of one channel share that channel's ID.
        String POS_ID_GDT = "20009106";
        try {
            String APP_CHANNEL = ChannelReader.getChannel(GlobalApp.getContext());
            if ("oppo".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009106";
            } else if ("vivo".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009107";
            } else if ("huawei".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009108";
            } else if ("honor".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009115";
            } else if ("xiaomi".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009110";
            } else if ("tencent".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009109";
            } else if ("douyin".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009112";
            } else if ("kuaishou".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009113";
            } else if ("kuaishou_02".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009113";
            } else if ("kuaishou_03".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009113";
            } else if ("kuaishou_04".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009113";
            } else if ("kuaishou_05".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009113";
            } else if ("kuaishou_06".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009113";
            } else if ("tencent_feed".equals(APP_CHANNEL)) {
                POS_ID_GDT = "20009114";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return POS_ID_GDT;
    }

    /**
     * 根据渠道号获取渠道KEY
     */
    public String getChannelKey() {
        // Uses the same channel table as getChannelPosId but returns a key instead. The default
        // equals the first branch's key, and the numbered variants of one channel share that
        // channel's key.
        String UMENG_KEY_GDT = "<CHANNEL_KEY_OPPO>";
        try {
            String APP_CHANNEL = ChannelReader.getChannel(GlobalApp.getContext());
            if ("oppo".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_OPPO>";
            } else if ("vivo".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_VIVO>";
            } else if ("huawei".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_HUAWEI>";
            } else if ("honor".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_HONOR>";
            } else if ("xiaomi".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_XIAOMI>";
            } else if ("tencent".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_TENCENT>";
            } else if ("douyin".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_DOUYIN>";
            } else if ("kuaishou".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_KUAISHOU>";
            } else if ("kuaishou_02".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_KUAISHOU>";
            } else if ("kuaishou_03".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_KUAISHOU>";
            } else if ("kuaishou_04".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_KUAISHOU>";
            } else if ("kuaishou_05".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_KUAISHOU>";
            } else if ("kuaishou_06".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_KUAISHOU>";
            } else if ("tencent_feed".equals(APP_CHANNEL)) {
                UMENG_KEY_GDT = "<CHANNEL_KEY_TENCENT_FEED>";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return UMENG_KEY_GDT;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * A blank name triggers initVersionInfo, which also rewrites packageName, versionCode,
     * signature and udid.
     */
    public String getVersionName() {
        // 没有获取到版本信息
        if (StringUtils.isBlank(versionName)) {
            initVersionInfo();
        }
        return versionName;
    }

    /**
     * 获取设备OAID或IMEI
     */
    public String getImei() {
        // Tries sources in order: the cached sp_IMEI (PrefsStore, then SpHelper),
        // DeviceIds.getImei, then the saved OAID on API 28+ or the Android ID below it, the
        // Android ID again, and finally getUuid. Whatever wins, including the uuid chosen when any
        // step throws, is written back to sp_IMEI, so later calls return it from cache.
        String udid = null;

        // 优先返回本地缓存的值
        try {
            String cacheOaid;
            if (PrefsStore.getInstance().isInitialized()) {
                cacheOaid = PrefsStore.getInstance().getString("sp_IMEI");
                if (TextUtils.isEmpty(cacheOaid)) {
                    cacheOaid = SpHelper.getString("sp_IMEI");
                }
            } else {
                cacheOaid = SpHelper.getString("sp_IMEI");
            }
            if (StringUtils.isNotBlank(cacheOaid)) {
                Logger.info("neil", "getDeviceIMEI1...." + cacheOaid);
                return cacheOaid;
            }

            udid = DeviceIds.getImei();
            // 缓存IMEI_EX
            if (StringUtils.isNotBlank(udid)) {
                // The raw IMEI is also kept under imei_ex, apart from the sp_IMEI cache that may
                // end up holding another identifier.
                SpHelper.putString("imei_ex", udid);
            }
            if (TextUtils.isEmpty(udid)) {

                // On API 28+ the OAID saved by initOaid or saveOaid is used; if it is empty, the
                // Android ID step below still runs.
                if (RomUtils.isApi28Plus()) {
                    if (PrefsStore.getInstance().isInitialized()) {
                        udid = PrefsStore.getInstance().getString("sp_oaid");
                    }
                    if (TextUtils.isEmpty(udid)) {
                        udid = SpHelper.getString("sp_oaid");
                    }
                } else {
                    udid = DeviceIds.getAndroidId();
                }
            }
            if (TextUtils.isEmpty(udid)) {
                udid = DeviceIds.getAndroidId();
            }
            if (TextUtils.isEmpty(udid)) {
                udid = getUuid();
            }
        } catch (Throwable e) {
            udid = getUuid();
        }
        // The write happens after the try, so a uuid picked in the catch branch is cached as well.
        if (PrefsStore.getInstance().isInitialized()) {
            PrefsStore.getInstance().putString("sp_IMEI", udid);
        }
        SpHelper.putString("sp_IMEI", udid);
        Logger.info("neil", "getDeviceIMEI2...." + udid);
        return udid;
    }

    /**
     * Reads key_uuid from PrefsStore, then SpHelper, and generates a random value only when both
     * are empty. The value is written back to the stores on every call, so the same id is returned
     * once either store holds it.
     */
    public String getUuid() {
        // 优先读取之前保存的UUID
        if (PrefsStore.getInstance().isInitialized()) {
            uuid = PrefsStore.getInstance().getString("key_uuid", "");
        }
        if (StringUtils.isBlank(uuid)) {
            uuid = SpHelper.getString("key_uuid");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = StringUtils.randomUuid();
        }

        // 保存到本地
        if (PrefsStore.getInstance().isInitialized()) {
            PrefsStore.getInstance().putString("key_uuid", uuid);
        }
        SpHelper.putString("key_uuid", uuid);
        return uuid;
    }

    /**
     * 获取设备信息
     */
    public String getDeviceInfo() {
        // Each field after the first starts with a newline, giving one "label: value" pair per
        // line with no trailing newline; getVersionName may trigger initVersionInfo.
        String brandInfo = "手机型号: " + android.os.Build.MODEL;
        String versionInfo = "\n系统版本: " + android.os.Build.VERSION.RELEASE;
        String productInfo = "\n产品型号: " + android.os.Build.PRODUCT;
        String displayInfo = "\n版本显示: " + android.os.Build.DISPLAY;
        String brandInfo2 = "\n系统定制商: " + android.os.Build.BRAND;
        String deviceInfo = "\n设备参数: " + android.os.Build.DEVICE;
        String codeInfo = "\n开发代号: " + android.os.Build.VERSION.CODENAME;
        String versionCodeInfo = "\nSDK版本号: " + android.os.Build.VERSION.SDK_INT;
        String cpuTypeInfo = "\nCPU类型: " + android.os.Build.CPU_ABI;
        String hardwareInfo = "\n硬件类型: " + android.os.Build.HARDWARE;
        String hostInfo = "\n主机: " + android.os.Build.HOST;
        String idInfo = "\n生产ID: " + android.os.Build.ID;
        String brandModel = "\nROM制造商: " + android.os.Build.MANUFACTURER;
        int width = ScreenUtils.getMetricsWidth();
        int height = ScreenUtils.getMetricsHeight();
        String screen = "\n分辨率: " + width + "x" + height;
        String romInfo = "\n定制系统名称: " + RomUtils.getRomName() + ", 版本号: " + RomUtils.getRomVersion();
        String appVersion = "\nAppVersion：" + getVersionName();
        return brandInfo + versionInfo + productInfo + displayInfo + brandInfo2 + deviceInfo + codeInfo + versionCodeInfo + cpuTypeInfo + hardwareInfo + hostInfo + idInfo + brandModel + screen + romInfo + appVersion;
    }

    // 获取设备厂商
    public String getBrand() {
        // ROM checks run before Build.BRAND, so a detected ROM family gets its fixed upper-case
        // name even when BRAND differs. Otherwise BRAND is upper-cased, and a blank BRAND gives
        // UNKNOWN.
        String brand = "UNKNOWN";
        if (RomUtils.isHuaweiOrHonor()) {
            brand = "HUAWEI";
        } else if (RomUtils.isColorOs()) {
            brand = "OPPO";
        } else if (RomUtils.isFuntouchOs()) {
            brand = "VIVO";
        } else if (RomUtils.isMiui()) {
            brand = "XIAOMI";
        } else {
            brand = Build.BRAND;
            if (StringUtils.isNotBlank(brand)) {
                brand = brand.toUpperCase();
            } else {
                brand = "UNKNOWN";
            }
        }
        return brand;
    }

    /**
     * Tries the stored mobile in PrefsStore, then SpHelper, then the temporary mobile, then the
     * mobile on the stored user. The last two steps need an initialized PrefsStore, and an
     * exception keeps the value reached so far.
     */
    public String getMobile() {
        String mobile = "";

        try {
            if (PrefsStore.getInstance().isInitialized()) {
                mobile = PrefsStore.getInstance().getString("mobile");
            }
            if (StringUtils.isBlank(mobile)) {
                mobile = SpHelper.getString("mobile");
            }
            if (StringUtils.isBlank(mobile)) {
                if (PrefsStore.getInstance().isInitialized()) {
                    // 获取临时手机号
                    String tempMobile = PrefsStore.getInstance().getString("temp_mobile");
                    mobile = tempMobile;
                }
            }

            if (StringUtils.isBlank(mobile)) {
                if (PrefsStore.getInstance().isInitialized()) {
                    // 从保存的用户信息中取手机号
                    User user = PrefsStore.getInstance().getObject("user", User.class);
                    if (user != null) {
                        mobile = user.getMobile();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mobile;
    }

    /**
     * A positive operator_type on the stored user wins. Otherwise the SIM operator name is matched
     * by substring against three keyword groups in a fixed order, so a name matching several
     * groups gets the first. 0 means unknown, also after an exception.
     */
    public int getOperatorType() {
        int operatorType = 0;
        try {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                if (user.getOperator_type() > 0) {
                    Logger.info("neil", TAG +" -> user -> operatorType: " + user.getOperator_type());
                    return user.getOperator_type();
                }
            }

            // 默认从本地获取
            String operatorName = DeviceIds.getSimOperatorName2();
            if (StringUtils.isNotBlank(operatorName)) {
                // Lower-casing lets the English words and abbreviations match in any case; the
                // Chinese keywords are not affected.
                operatorName = operatorName.toLowerCase();
                if (operatorName.contains("移动") || operatorName.contains("mobile") || operatorName.contains("cm")) {
                    operatorType = EnumOperatorType.移动.getCode();
                } else if (operatorName.contains("联通") || operatorName.contains("unicom") || operatorName.contains("cu")) {
                    operatorType = EnumOperatorType.联通.getCode();
                } else if (operatorName.contains("电信") || operatorName.contains("telecom") || operatorName.contains("ct")) {
                    operatorType = EnumOperatorType.电信.getCode();
                }
            }
            Logger.info("neil", TAG +" -> operatorName: " + operatorName + ", operatorType: " + operatorType);
        } catch (Throwable e) {
            Logger.warnWithError("neil", TAG +" -> getOperatorType", e);
        }
        return operatorType;
    }

    public String getPackageName() {
        // 没有获取到包信息
        if (StringUtils.isBlank(packageName)) {
            initVersionInfo();
        }
        return packageName;
    }

    /**
     * A blank signature triggers initVersionInfo, which refills every version field as well.
     */
    public String getSignature() {
        // 没有获取到包信息
        if (StringUtils.isBlank(signature)) {
            initVersionInfo();
        }
        return signature;
    }

    /**
     * 获取系统API版本号
     *
     * @return API版本号
     */

    public int getSdkInt() {
        // 系统API版本号
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the cached sp_udid (PrefsStore, then SpHelper), which saveOaid may have set.
     * Otherwise it uses the Android ID, or getUuid when that is blank or a step throws, and caches
     * the result under sp_udid.
     */
    public String getDeviceId() {
        String udid;
        try {
            String cacheOaid;
            if (PrefsStore.getInstance().isInitialized()) {
                cacheOaid = PrefsStore.getInstance().getString("sp_udid");
                if (TextUtils.isEmpty(cacheOaid)) {
                    cacheOaid = SpHelper.getString("sp_udid");
                }
            } else {
                cacheOaid = SpHelper.getString("sp_udid");
            }
            if (StringUtils.isNotBlank(cacheOaid)) {
                return cacheOaid;
            }
            udid = DeviceIds.getAndroidId();
            // The negated isNotBlank means blank, so the uuid is used only when there is no usable
            // Android ID.
            if (!StringUtils.isNotBlank(udid)) {
                udid = getUuid();
            }
        } catch (Throwable e) {
            udid = getUuid();
        }
        if (PrefsStore.getInstance().isInitialized()) {
            PrefsStore.getInstance().putString("sp_udid", udid);
        }
        SpHelper.putString("sp_udid", udid);
        return udid;
    }

    /**
     * Only a non-blank value short-circuits, so a blank result is read again from SpHelper on the
     * next call.
     */
    public String getUdid() {
        if (StringUtils.isNotBlank(udid)) {
            return udid;
        }
        udid = SpHelper.getString("udid");
        return udid;
    }

    /**
     * The in-memory value wins; otherwise PrefsStore (when initialized) and then SpHelper are
     * tried, and an empty result is retried on the next call.
     */
    public String getUid() {
        // 尝试从内存中读取
        if (TextUtils.isEmpty(uid)) {
            // 尝试从本地读取
            if (PrefsStore.getInstance().isInitialized()) {
                uid = PrefsStore.getInstance().getString("key_uid", null);
            }

            if (StringUtils.isBlank(uid)) {
                uid = SpHelper.getString("key_uid");
            }
        }
        return uid;
    }

    /**
     * A non-positive code means it has not been filled yet, so initVersionInfo runs.
     */
    public int getVersionCode() {
        if (versionCode <= 0) {
            initVersionInfo();
        }
        return versionCode;
    }

    /**
     * The Context is assigned before the resource lookup, so it is kept even if reading the app
     * name fails and leaves appName null.
     */
    public void init(Context context) {
        try {
            this.context = context;

            appName = context.getString(R.string.app_name);
        } catch (Throwable e) {
            Logger.warnWithError("neil", TAG +" -> init", e);
        }
    }

    /**
     * 初始化OAID
     */
    public void initOaid(final ResultCallback2<String> callback) {
        // elapsedRealtime is monotonic, so the duration logged later through onOaidLoaded or
        // notifyOaid is not affected by wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        Logger.info("neil", TAG +" -> initOaid");
        OaidHelper.getInstance().getDeviceIds(GlobalApp.getContext(), true, false, false, s -> onOaidLoaded(startTime, callback, s));
    }

    /**
     * Read-and-clear: every call stores false, so only the first call after the flag was set to
     * true returns true.
     */
    public boolean isFirstDownload() {
        boolean result = PrefsStore.getInstance().getBoolean("sp_is_first_download");
        PrefsStore.getInstance().putBoolean("sp_is_first_download", false);
        return result;
    }
}
