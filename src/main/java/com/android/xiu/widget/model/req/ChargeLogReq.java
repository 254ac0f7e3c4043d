/*
 * Standalone log request with public fields. It does not extend BaseReq, so its constructor
 * repeats a similar device and user snapshot, and callers then assign the event fields directly
 * because there are no setters. The snapshot differs from BaseReq's: imei copies device_id, there
 * are no oaid, teen-mode or account fields, sversion is 14, and the second-day and seven-day flags
 * are read from DeviceInfo.
 */
package com.android.xiu.widget.model.req;

import android.os.Build;

import app.device.RomUtils;

import java.io.Serializable;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.util2.DeviceInfo;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;

/**
 * 功能：日志上报请求封装
 */
public class ChargeLogReq implements Serializable {
    public String api_key;
    public String api_secret;
    public String udid;
    /**
     * api_url_version, gender, mac_address and the event fields below get no value from the
     * constructor, so they stay null, 0 or false unless assigned.
     */
    public String api_url_version;
    public String device_id;
    public int gender;
    public String imsi;
    public String imei;
    public boolean android;
    public boolean ios;
    public String mac_address;
    public String net_type;
    public String osid;
    public String version;
    public String package_name;

    public String os_version;
    public String rom_version;
    public String model;
    public String uid;
    public int sversion;
    public String mobile;
    public boolean newUser;

    public String ev_path;
    public int resource_id;
    /**
     * This default of 1 applies whenever the caller leaves resource_type untouched, whereas
     * BellLogReq's resource_type starts at 0.
     */
    public int resource_type = 1;
    public String resource_name;
    public String resource_author;
    public int resource_category_id;
    public String resource_category;
    public int pcolumns_id;
    public String pcolumns_name;
    public int columns_id;
    public String columns_name;
    public int second_columns_id;
    public String keyword;
    public int keyword_id;
    public int search_from;
    public int position;
    /**
     * This initializer runs before the constructor body, which then overwrites it with AppState's
     * computed value, so the 1 is never visible after construction.
     */
    public int preferent_type = 1;
    public boolean new_user;
    public boolean second_day_user;
    public boolean seven_day_user;
    public String like_column_ids;
    public String home_columns_ids;
    public int order_result;
    public int pay_type;
    public int enter_id;    //页面入口id
    public int compilation_id;
    public int rank_id;
    public int amuse_id;
    public int amuse_location;
    public int sub_module;
    public int theme_id;
    public int hot_columns_id;

    /**
     * Follows the same order of lookups as BaseReq's constructor but for its own field set.
     * Anything BaseReq collects has to be mirrored here by hand to keep the two alike.
     */
    public ChargeLogReq() {
        api_key = DeviceInfo.getInstance().getChannelPosId();
        api_secret = DeviceInfo.getInstance().getChannelKey();
        osid = "Android";
        version = DeviceInfo.getInstance().getVersionName();
        imsi = "";
        udid = DeviceInfo.getInstance().getDeviceId();
        device_id = DeviceInfo.getInstance().getUuid();
        // device_id is read just above so imei can copy it; reversing these two steps would leave
        // imei null.
        imei = device_id;
        net_type = NetworkMonitor.getInstance().getNetworkTypeName();
        package_name = DeviceInfo.getInstance().getPackageName();
        android = true;
        ios = false;
        os_version = Build.VERSION.RELEASE + RomUtils.hwPlatformVersion;
        rom_version = RomUtils.getRomVersion();
        model = Build.MODEL;
        uid = DeviceInfo.getInstance().getUid();
        // Fixed at 14, not the 17 used by BaseReq.
        sversion = 14;
        mobile = DeviceInfo.getInstance().getMobile();
        newUser = GuideConfigStore.getInstance().isGuideLoaded();
        new_user = GuideConfigStore.getInstance().isGuideLoaded();
        preferent_type = AppState.getInstance().computePersonalizedType();
        like_column_ids = PrefsStore.getInstance().getString("sp_like_column_id");
        home_columns_ids = PrefsStore.getInstance().getString("sp_home_column_id");
        // Read from DeviceInfo at construction, so later day changes do not update a request that
        // already exists.
        second_day_user = DeviceInfo.getInstance().checkSecondDay();
        seven_day_user = DeviceInfo.getInstance().checkSevenDay();
    }

    /**
     * Each call concatenates the current field values, so the text includes fields assigned after
     * construction.
     */
    @Override
    public String toString() {
        return "ChargeLogReq{" +
                "android=" + android +
                ", api_key='" + api_key + '\'' +
                ", api_secret='" + api_secret + '\'' +
                ", api_url_version='" + api_url_version + '\'' +
                ", udid='" + udid + '\'' +
                ", device_id='" + device_id + '\'' +
                ", gender=" + gender +
                ", imsi='" + imsi + '\'' +
                ", imei='" + imei + '\'' +
                ", ios=" + ios +
                ", mac_address='" + mac_address + '\'' +
                ", net_type='" + net_type + '\'' +
                ", osid='" + osid + '\'' +
                ", version='" + version + '\'' +
                ", package_name='" + package_name + '\'' +
                ", os_version='" + os_version + '\'' +
                ", rom_version='" + rom_version + '\'' +
                ", model='" + model + '\'' +
                ", uid='" + uid + '\'' +
                ", sversion=" + sversion +
                ", mobile='" + mobile + '\'' +
                ", newUser=" + newUser +
                ", ev_path='" + ev_path + '\'' +
                ", resource_id=" + resource_id +
                ", resource_type=" + resource_type +
                ", resource_name='" + resource_name + '\'' +
                ", resource_author='" + resource_author + '\'' +
                ", resource_category_id=" + resource_category_id +
                ", resource_category='" + resource_category + '\'' +
                ", pcolumns_id=" + pcolumns_id +
                ", pcolumns_name='" + pcolumns_name + '\'' +
                ", columns_id=" + columns_id +
                ", columns_name='" + columns_name + '\'' +
                ", second_columns_id='" + second_columns_id + '\'' +
                ", keyword='" + keyword + '\'' +
                ", keyword_id='" + keyword_id + '\'' +
                ", search_from='" + search_from + '\'' +
                ", position=" + position +
                ", preferent_type=" + preferent_type +
                ", new_user=" + new_user +
                ", second_day_user=" + second_day_user +
                ", seven_day_user=" + seven_day_user +
                ", order_result=" + order_result +
                ", pay_type=" + pay_type +
                ", enter_id=" + enter_id +
                ", compilation_id=" + compilation_id +
                ", rank_id=" + rank_id +
                ", amuse_id=" + amuse_id +
                ", amuse_location=" + amuse_location +
                ", sub_module=" + sub_module +
                ", theme_id=" + theme_id +
                ", hot_columns_id=" + hot_columns_id +
                '}';
    }
}
