/*
 * Base request payload whose no-arg constructor copies device, app, network, preference and
 * session values from singletons and stores into fields, so each instance carries them from the
 * moment it is built. Subclasses reach that constructor through super() or this() and add their
 * own fields. The two other constructors reuse the snapshot and then set or replace one value.
 * Values are read once, so later changes in the stores do not reach a request that already exists
 * unless a setter is called. Serializable allows Java serialization of the object, and toString
 * lists every field declared here.
 */
package com.android.xiu.widget.model.req;

import android.os.Build;

import app.device.RomUtils;

import java.io.Serializable;

import app.session.AppState;
import app.session.GuideConfigStore;

import prefs.SpHelper;

import app.util2.DeviceInfo;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;

public class BaseReq implements Serializable {

    private String api_key;
    private String api_secret;
    /**
     * No constructor sets this, so it stays null until setApi_url_version is called.
     */
    private String api_url_version;
    private String udid;
    private String oaid;
    private String device_id;
    /**
     * Protected, like rom_version, uid, new_user and last_update_time, so subclasses can assign it
     * directly. No constructor here sets it, so it is 0 by default.
     */
    protected int gender;
    private String imsi;
    private String imei;
    private boolean android;
    private boolean ios;
    /**
     * Never filled by a constructor, so it is null unless set.
     */
    private String mac_address;
    private String net_type;
    private String osid;
    private String version;
    private String package_name;
    private String os_version;
    protected String rom_version;
    private String model;
    protected String uid;
    private int sversion;
    private String mobile;
    /**
     * newUser and new_user both take GuideConfigStore's isGuideLoaded result at construction. Each
     * has its own setter, so setting one leaves the other unchanged.
     */
    private boolean newUser;
    protected boolean new_user;
    private int preferent_type;
    private String like_column_ids;
    private String home_columns_ids;//首页
    private boolean teen_mode;
    private String account_id;
    private String adv_channel;
    private int operator_type;
    /**
     * Null unless the String constructor or setLast_update_time supplies it.
     */
    protected String last_update_time;//上次更新时间

    /**
     * Reads each value once, at construction time, so the request reflects DeviceInfo,
     * NetworkMonitor, SpHelper, PrefsStore, GuideConfigStore and AppState as they are at that
     * moment. Every instance pays for all of these lookups.
     */
    public BaseReq() {
        api_key = DeviceInfo.getInstance().getChannelPosId();
        api_secret = DeviceInfo.getInstance().getChannelKey();
        // osid is the fixed text Android. Together with android and ios below, it marks the
        // platform in three separate fields.
        osid = "Android";
        version = DeviceInfo.getInstance().getVersionName();
        // imsi is always the empty string rather than a device value.
        imsi = "";
        udid = DeviceInfo.getInstance().getDeviceId();
        // oaid and imei come from SpHelper under their own keys, while the column ids, teen mode
        // and tt_ values below come from PrefsStore.
        oaid = SpHelper.getString("sp_oaid");
        imei = SpHelper.getString("imei_ex");
        // device_id uses DeviceInfo's uuid while udid above uses its device id, so the two fields
        // can hold different values.
        device_id = DeviceInfo.getInstance().getUuid();
        net_type = NetworkMonitor.getInstance().getNetworkTypeName();
        package_name = DeviceInfo.getInstance().getPackageName();
        // These are fixed platform flags: android is true and ios is false for each instance.
        android = true;
        ios = false;
        // The release string and RomUtils.hwPlatformVersion are joined with no separator, so the
        // two texts run together.
        os_version = Build.VERSION.RELEASE + RomUtils.hwPlatformVersion;
        rom_version = RomUtils.getRomVersion();
        model = Build.MODEL;
        uid = DeviceInfo.getInstance().getUid();
        // Fixed at 17 for every BaseReq, whereas ChargeLogReq sets its own sversion to 14.
        sversion = 17;
        mobile = DeviceInfo.getInstance().getMobile();
        newUser = GuideConfigStore.getInstance().isGuideLoaded();
        new_user = GuideConfigStore.getInstance().isGuideLoaded();
        // Computed by AppState on each construction rather than read from a stored preference.
        preferent_type = AppState.getInstance().computePersonalizedType();
        like_column_ids = PrefsStore.getInstance().getString("sp_like_column_id");
        home_columns_ids = PrefsStore.getInstance().getString("sp_home_column_id");
        teen_mode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
        account_id = PrefsStore.getInstance().getString("tt_account_id");
        adv_channel = PrefsStore.getInstance().getString("tt_channel");
        operator_type = DeviceInfo.getInstance().getOperatorType();
    }

    /**
     * this() runs first, so all device fields are filled before last_update_time is stored.
     */
    public BaseReq(String last_update_time) {
        this();
        this.last_update_time = last_update_time;
    }

    /**
     * Builds the full snapshot, then replaces the mobile value read from DeviceInfo with the given
     * one.
     */
    public BaseReq(int amuseId, String mobile) {
        this();
        this.mobile = mobile;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAdv_channel() {
        return adv_channel;
    }

    public String getApi_key() {
        return api_key;
    }

    public String getApi_secret() {
        return api_secret;
    }

    public String getApi_url_version() {
        return api_url_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getGender() {
        return gender;
    }

    public String getHome_columns_ids() {
        return home_columns_ids;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public String getLike_column_ids() {
        return like_column_ids;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModel() {
        return model;
    }

    public String getNet_type() {
        return net_type;
    }

    public String getOaid() {
        return oaid;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getOsid() {
        return osid;
    }

    public String getPackage_name() {
        return package_name;
    }

    public int getPreferent_type() {
        return preferent_type;
    }

    public String getRom_version() {
        return rom_version;
    }

    public int getSversion() {
        return sversion;
    }

    public String getUdid() {
        return udid;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAndroid() {
        return android;
    }

    public boolean isIos() {
        return ios;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isNew_user() {
        return new_user;
    }

    public boolean isTeen_mode() {
        return teen_mode;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setAndroid(boolean android) {
        this.android = android;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public void setApi_url_version(String api_url_version) {
        this.api_url_version = api_url_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHome_columns_ids(String home_columns_ids) {
        this.home_columns_ids = home_columns_ids;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIos(boolean ios) {
        this.ios = ios;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLike_column_ids(String like_column_ids) {
        this.like_column_ids = like_column_ids;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setOsid(String osid) {
        this.osid = osid;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPreferent_type(int preferent_type) {
        this.preferent_type = preferent_type;
    }

    public void setRom_version(String rom_version) {
        this.rom_version = rom_version;
    }

    public void setSversion(int sversion) {
        this.sversion = sversion;
    }

    public void setTeen_mode(boolean teen_mode) {
        this.teen_mode = teen_mode;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Covers every field of this class but none of a subclass's. Strings are in single quotes
     * except account_id and adv_channel, and nulls print as the word null.
     */
    @Override
    public String toString() {
        return "BaseReq{" +
                "last_update_time='" + last_update_time + '\'' +
                ", android=" + android +
                ", api_key='" + api_key + '\'' +
                ", api_secret='" + api_secret + '\'' +
                ", api_url_version='" + api_url_version + '\'' +
                ", udid='" + udid + '\'' +
                ", oaid='" + oaid + '\'' +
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
                ", new_user=" + new_user +
                ", preferent_type=" + preferent_type +
                ", like_column_ids='" + like_column_ids + '\'' +
                ", home_columns_ids='" + home_columns_ids + '\'' +
                ", teen_mode=" + teen_mode +
                ", account_id=" + account_id +
                ", adv_channel=" + adv_channel +
                ", operator_type=" + operator_type +
                '}';
    }
}
