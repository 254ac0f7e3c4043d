/*
 * Builds the common body shared by the shown request types. On construction it snapshots device
 * identity, network type, OS details, operator data and several stored preferences into plain
 * fields, and subclasses extend these with their own fields. Values are read once, when the object
 * is created, from DeviceInfo, NetworkMonitor, GuideConfigStore, AppState, PrefsStore and
 * SpHelper. A request built before a preference changes therefore carries the old value until a
 * setter overwrites it. The two constructors differ only in where net_type comes from.
 */
package com.galmevio.base.model.net.req;

import android.os.Build;

import java.io.Serializable;

import app.ring.util.RingUtils;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.util2.DeviceInfo;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;

import prefs.SpHelper;

public class BaseRingReq implements Serializable {
    /**
     * Both constructors copy this into sversion, so changing it changes the value every request
     * carries.
     */
    private static final String SVERSION = "v26";
    /**
     * Field initializers like this one run before either constructor body, on every construction,
     * including each subclass's implicit super() call. DeviceInfo must therefore be ready whenever
     * any request is created.
     */
    private String api_key = DeviceInfo.getInstance().getChannelPosId();
    private String api_secret = DeviceInfo.getInstance().getChannelKey();
    private String version = DeviceInfo.getInstance().getVersionName();
    private String udid = DeviceInfo.getInstance().getUdid();
    /**
     * Read from SpHelper under "sp_oaid", unlike the other stored values, which come from
     * PrefsStore.
     */
    private String oaid = SpHelper.getString("sp_oaid");
    private String imei = DeviceInfo.getInstance().getImei();
    private String apn;
    /**
     * Protected so paging and query subclasses can assign it directly in their constructors.
     * Neither constructor here sets it, so it stays null unless a subclass or the setter does.
     */
    protected String last_update_time;
    private String net_type;
    private String sid;
    private String osid;
    private String imsi;
    private String sversion;
    private int operator_type;
    /**
     * Protected and filled from DeviceInfo by both constructors. Subclasses that take a mobile
     * argument overwrite it after super() returns, while subclasses that declare their own private
     * mobile field hide it instead of replacing it.
     */
    protected String mobile;
    /**
     * Both constructors overwrite this false initializer with GuideConfigStore's isGuideLoaded
     * result.
     */
    private boolean new_user = false;
    private String os_version;
    private String model;
    private String account_id;
    private String adv_channel;
    private String aid;
    private String adid;
    private int preferent_type;
    private String like_column_ids;
    private String home_columns_ids;

    private boolean teen_mode;

    public String getAccount_id() {
        return account_id;
    }

    public String getAdid() {
        return adid;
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

    public String getApn() {
        return apn;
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

    public int getPreferent_type() {
        return preferent_type;
    }

    public String getSid() {
        return sid;
    }

    public String getSversion() {
        return sversion;
    }

    public String getUdid() {
        return udid;
    }

    public String getVersion() {
        return version;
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

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setApi_secret(String api_secret) {
        this.api_secret = api_secret;
    }

    public void setApn(String apn) {
        this.apn = apn;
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

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLike_column_ids(String like_column_ids) {
        this.like_column_ids = like_column_ids;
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

    public void setPreferent_type(int preferent_type) {
        this.preferent_type = preferent_type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSversion(String sversion) {
        this.sversion = sversion;
    }

    public void setTeen_mode(boolean teen_mode) {
        this.teen_mode = teen_mode;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Pulls the network type name from NetworkMonitor at construction time. Subclass constructors
     * with no explicit super call run this constructor.
     */
    public BaseRingReq() {
        net_type = NetworkMonitor.getInstance().getNetworkTypeName();
        // osid, sversion and imsi are fixed values rather than device readings, and imsi always
        // starts as the empty string.
        osid = "Android";
        sversion = SVERSION;
        imsi = "";
        operator_type = DeviceInfo.getInstance().getOperatorType();
        mobile = DeviceInfo.getInstance().getMobile();
        new_user = GuideConfigStore.getInstance().isGuideLoaded();
        // os_version and model come straight from android.os.Build, so they describe the running
        // device rather than any stored value.
        os_version = Build.VERSION.RELEASE;
        model = Build.MODEL;
        account_id = PrefsStore.getInstance().getString("tt_account_id");
        adv_channel = PrefsStore.getInstance().getString("tt_channel");
        aid = PrefsStore.getInstance().getString("tt_ad_id");
        adid = PrefsStore.getInstance().getString("market_ad_id");
        // Each lookup below reads its key as it stands at this moment, and whatever the store
        // returns for an absent key is passed on unchanged.
        preferent_type = AppState.getInstance().computePersonalizedType();
        like_column_ids = PrefsStore.getInstance().getString("sp_like_column_id");
        home_columns_ids = PrefsStore.getInstance().getString("sp_home_column_id");
        teen_mode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
    }

    /**
     * This Integer overload auto-unboxes, so a null argument throws NullPointerException.
     */
    public void setOperator_type(Integer operatorType) {
        this.operator_type = operatorType;
    }

    /**
     * Same as the no-argument constructor, except that net_type comes from the caller instead of
     * NetworkMonitor. Keep the two bodies in step when adding a field.
     */
    public BaseRingReq(String net_type) {
        this.net_type = net_type;
        osid = "Android";
        sversion = SVERSION;
        imsi = "";
        operator_type = DeviceInfo.getInstance().getOperatorType();
        mobile = DeviceInfo.getInstance().getMobile();
        new_user = GuideConfigStore.getInstance().isGuideLoaded();
        os_version = Build.VERSION.RELEASE;
        model = Build.MODEL;
        account_id = PrefsStore.getInstance().getString("tt_account_id");
        adv_channel = PrefsStore.getInstance().getString("tt_channel");
        aid = PrefsStore.getInstance().getString("tt_ad_id");
        adid = PrefsStore.getInstance().getString("market_ad_id");
        preferent_type = AppState.getInstance().computePersonalizedType();
        like_column_ids = PrefsStore.getInstance().getString("sp_like_column_id");
        home_columns_ids = PrefsStore.getInstance().getString("sp_home_column_id");
        teen_mode = PrefsStore.getInstance().getBoolean("sp_is_teen_mode");
    }
}
