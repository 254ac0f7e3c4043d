/*
 * Holds the ad configuration in memory and decides whether each ad placement may show. The
 * singleton restores the configuration from PrefsStore under "ad_config" when it is first built.
 * Each is...Enabled check passes one show type to getAdShowType, which applies a VIP rule first,
 * then the global show flag and a non-empty config list, and finally a 1-based comma-separated
 * flag string. setConfig replaces the in-memory object and queues a write back to the same prefs
 * key on CommonThreadPool.
 */
package ads;

import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.AdvertisConfigInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;

import java.util.List;

import app.session.AppState;

import app.util2.CommonThreadPool;
import app.util2.DeviceInfo;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class AdConfigManager {
    private AdvertisConfig mConfig;
    /**
     * Runs once, when InstanceHolder is first touched, so the null check always passes here; the
     * result may still be null if nothing was stored.
     */
    public AdConfigManager() {
        if (mConfig == null) {
            mConfig = PrefsStore.getInstance().getObject("ad_config", AdvertisConfig.class);
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class InstanceHolder {
        private static AdConfigManager instance = new AdConfigManager();

        static AdConfigManager getInstance() {
            return instance;
        }
    }

    public static AdConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Writes under the same key the constructor reads, so a later process start restores what was
     * last saved.
     */
    private void saveConfig() {
        PrefsStore.getInstance().putObject("ad_config", mConfig);
    }

    public boolean isDetailImmersiveVideoEnabled() {
        return getAdShowType(EnumAdShowType.详情页沉浸式视频.getValue()) != 0;
    }

    public boolean isVideoListFeedEnabled() {
        return getAdShowType(EnumAdShowType.视频图片列表信息流.getValue()) != 0;
    }

    public boolean isRingListFeedEnabled() {
        return getAdShowType(EnumAdShowType.铃声列表信息流.getValue()) != 0;
    }

    public boolean isNewUserRewardVideoEnabled() {
        return getAdShowType(EnumAdShowType.新用户特权弹窗激励视频.getValue()) != 0;
    }

    public  boolean isMyTabInterstitialEnabled() {
        return getAdShowType(EnumAdShowType.我的tab插屏.getValue()) != 0;
    }

    public  boolean isUnlockRewardVideoEnabled() {
        return getAdShowType(EnumAdShowType.解锁功能激励视频.getValue()) != 0;
    }

    public  boolean isHomeInterstitialEnabled() {
        return getAdShowType(EnumAdShowType.首页插屏.getValue()) != 0;
    }

    /**
     * Null until a config has been restored or set.
     */
    public List<AdvertisConfigInfo> getAdvertisConfigInfos() {
       return  mConfig == null ? null : mConfig.getAdvertis_configs();
    }

    // source is a comma-separated list of "1"/"0" flags, indexed from 1
    private int resolveAdType(int adType, String source, int defaultValue) {
        // Returns defaultValue only when the adType-th entry is exactly "1". For source "1,0,1",
        // adType 3 reads parts[2] = "1" and returns defaultValue, adType 2 returns 0, and adType 4
        // is past the end and returns 0. Any adType of 0 or less, or a blank source, also returns
        // 0; split drops trailing empty entries, so "1,0," has two.
        if (adType <= 0 || !StringUtils.isNotBlank(source)) {
            return 0;
        }
        String[] parts = source.split(",");
        if (adType > parts.length) {
            return 0;
        }
        String flag = parts[adType - 1];
        if ("1".equals(flag)) {
            return defaultValue;
        }
        return 0;
    }

    /**
     * Unlike getAdShowType there is no VIP check; the union_advertis string is read and the result
     * is true only when resolveAdType returns the passed default 1.
     */
    public boolean isUnionAdEnabled(final int index) {
        return mConfig != null && mConfig.isShow_advertis()
                && mConfig.getAdvertis_configs() != null && !mConfig.getAdvertis_configs().isEmpty()
                && resolveAdType(index, mConfig.getUnion_advertis(), 1) == 1;
    }

    /**
     * Same gate as isUnionAdEnabled but reading the inner_advertis flag string.
     */
    public boolean isInnerAdEnabled(final int index) {

        return mConfig != null && mConfig.isShow_advertis()
                && mConfig.getAdvertis_configs() != null && !mConfig.getAdvertis_configs().isEmpty()
                && resolveAdType(index, mConfig.getInner_advertis(), 1) == 1;
    }

    /**
     * Falls back to 7 whenever the stored int is not positive.
     */
    public int getConfigInt(String key){
       return getConfigIntOrDefault(key,7);
    }

    /**
     * A stored value of zero or below is treated as unset and replaced by defaultValue.
     */
    public int getConfigIntOrDefault(String key, int defaultValue){

        int value = PrefsStore.getInstance().getInt(key);
        if(value > 0){
            return  value;
        }else{
            return  defaultValue;
        }
    }

    /**
     * Returns 0 for off; otherwise it returns the EnumAdType constant's value as an on marker, and
     * callers only test for non-zero.
     */
    public int getAdShowType(int adType) {
        // For a VIP user, every type but the one compared here is turned off, unless the pay page
        // is visible, in which case the checks below decide.
        if(DeviceInfo.isVip() && !AppState.getInstance().isPayPageVisible()
                && adType != EnumAdShowType.开屏.getValue()){
            return 0;
        }

        if (mConfig == null || !mConfig.isShow_advertis()
                || mConfig.getAdvertis_configs() == null || mConfig.getAdvertis_configs().isEmpty()) {
            return 0;
        }
        // The flag string is indexed by the show type's value, so a type whose value is 3 reads
        // the third flag.
        int enabled = resolveAdType(adType, mConfig.getTt_adview_advertis(), EnumAdType.穿山甲_广点通.getValue());
        if (enabled > 0) {
            return enabled;
        }

        return 0;
    }

    /**
     * A null argument does not clear the config; it reloads whatever is stored under "ad_config".
     */
    public void setConfig(AdvertisConfig config) {
        if (config != null) {
            // The field is set before the save is queued, so callers see the new config at once
            // while the prefs write happens later.
            mConfig = config;
            CommonThreadPool.getInstance().execute(this::saveConfig);
        } else {
            mConfig = PrefsStore.getInstance().getObject("ad_config", AdvertisConfig.class);
        }
    }

    /**
     * A missing config counts as showing ads here, unlike the other checks, which return off when
     * mConfig is null.
     */
    public boolean isAdvertisShown() {
        return mConfig == null || mConfig.isShow_advertis();
    }
}
