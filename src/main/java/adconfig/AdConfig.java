/*
 * Supplies the app id, package name, version code and version name to the ad platform through the
 * AdPlatformConfig getters. The class has no setters or constructor arguments, so each getter
 * returns whatever its field currently holds.
 */
package adconfig;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import adplatform.AdPlatformConfig;

/**
 * 广告 SDK（TTAdConfig）所需的应用信息
 */
public class AdConfig implements AdPlatformConfig<TTAdConfig> {
    private String appId;
    private String packageName;
    private String versionCode;
    private String versionName;

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }
}
