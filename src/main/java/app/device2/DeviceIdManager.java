/*
 * Resolves a device identifier stored under the "udid" key and uploads market data to the backend,
 * running lookups and network calls on background threads. initOaid does nothing once a valid udid
 * is stored. Otherwise requestOaid tries, in order, an MD5 of the IMEI, a stored OAID, and an
 * asynchronous OAID lookup through Umeng, whose answer handleOaid stores or replaces with the
 * Android ID. postMarketData and postMarketDataPair send one-off requests and may save an ad id
 * returned by the server. A single instance serves the whole process.
 */
package app.device2;

import com.alibaba.fastjson.JSON;
import com.android.xiu.widget.app.GlobalApp;
import com.galmevio.client.access.model.req.SaveMarketDataReq;
import com.galmevio.client.access.model.resp.SaveMarketDataResp;
import com.umeng.commonsdk.UMConfigure;

import app.biz.impl.ApiFactory;
import app.ring.util.RingUtils;
import app.session.GuideConfigStore;

import prefs.SpHelper;

import app.util2.AppExecutors;
import app.util2.DeviceIds;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class DeviceIdManager {

    /**
     * MD5 hex of the device id, stored as the udid by requestOaid.
     */
    private String cachedUdid;

    public static final String TAG = "e";

    /**
     * Android ID used as the udid when the Umeng lookup gave no valid OAID.
     */
    private String generatedUdid;

    /**
     * OAID that requestOaid read from storage.
     */
    private String cachedOaid;

    public static DeviceIdManager getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * The holder class is initialised on its first access, so the single instance is created
     * lazily, once, through Java class initialisation.
     */
    private static class SingletonHolder {
        private static DeviceIdManager INSTANCE = new DeviceIdManager();

        static DeviceIdManager getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Runs from the Umeng callback. A UUID-format OAID becomes the udid and is also saved to
     * DeviceInfo; any other value makes the Android ID the udid.
     */
    private void handleOaid(String oaid){
        Logger.info("dev", TAG + " -> getOaid -> oaid: " + oaid);
        if(StringUtils.isValidUuid(oaid)) {
            SpHelper.putString("udid", oaid);
            DeviceInfo.getInstance().saveOaid(oaid);

        } else {
            generatedUdid = DeviceIds.getAndroidId();
            SpHelper.putString("udid", generatedUdid);
        }
    }

    // Resolves the udid from the device id, a stored OAID or the Umeng OAID lookup.
    private void requestOaid() {
        try{
            // Nothing is resolved until the guide config has loaded, and this method does not
            // retry on its own.
            if(GuideConfigStore.getInstance().isGuideLoaded()) {
                String deviceId = DeviceIds.getImei();
                // With a valid device id, the udid is its MD5 hex and no OAID is consulted.
                if(StringUtils.isValidString(deviceId)) {
                    cachedUdid = Md5Util.md5Hex(deviceId);
                    SpHelper.putString("udid", cachedUdid);
                    return;
                }

                // PrefsStore is read only once it is initialised. Before that, or when it holds
                // no value, the same key is read from SpHelper.
                if(PrefsStore.getInstance().isInitialized()) {
                    cachedOaid = PrefsStore.getInstance().getString("sp_oaid");
                    if (StringUtils.isBlank(cachedOaid)) {
                        cachedOaid = SpHelper.getString("sp_oaid");
                    }

                } else {
                    cachedOaid = SpHelper.getString("sp_oaid");
                }

                // A valid stored OAID is written as the udid directly; only the Umeng path also
                // saves the OAID to DeviceInfo.
                if(StringUtils.isValidUuid(cachedOaid)) {
                    SpHelper.putString("udid", cachedOaid);

                } else {
                    // The lookup answers asynchronously, so the udid may still be unset when
                    // requestOaid returns.
                    UMConfigure.getOaid(GlobalApp.getContext(), oaid -> handleOaid(oaid));
                }
            }

        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Runs synchronously on the background thread. A flagged response with a non-blank ad id
     * stores that id as market_ad_id, except in feed channels. Failures are only printed.
     */
    private static void uploadMarketData(String data){
        try {
            SaveMarketDataResp result = ApiFactory.create(GlobalApp.getContext()).saveMarketData(new SaveMarketDataReq(data));
            if(result != null && result.isFlag()) {
                Logger.info("dev", TAG + " -> " + JSON.toJSONString(result));
                if(!RingUtils.isFeedChannel() && StringUtils.isNotBlank(result.getAdid()))
                    PrefsStore.getInstance().putString("market_ad_id", result.getAdid());
            }

        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Same handling as uploadMarketData, but the request carries two values.
     */
    private static void uploadMarketDataPair(String aid, String bid){
        try {
            SaveMarketDataResp result = ApiFactory.create(GlobalApp.getContext()).saveMarketData(new SaveMarketDataReq(aid, bid));
            if(result != null && result.isFlag()) {
                Logger.info("dev", TAG + " -> " + JSON.toJSONString(result));
                if(!RingUtils.isFeedChannel() && StringUtils.isNotBlank(result.getAdid()))
                    PrefsStore.getInstance().putString("market_ad_id", result.getAdid());
            }

        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * A stored udid that passes isValidString ends the work here, so the lookup keeps running on
     * later calls only until one attempt stores a udid.
     */
    public void initOaid() {
        if(StringUtils.isValidString(SpHelper.getString("udid")))
            return;

        AppExecutors.executeInBackground(() -> requestOaid());
    }

    public void postMarketData(String data) {
        AppExecutors.executeInBackground(() -> uploadMarketData(data));
    }

    public void postMarketDataPair(String aid, String bid) {
        AppExecutors.executeInBackground(() -> uploadMarketDataPair(aid, bid));
    }
}
