// Stand-in for com.qq.e.comm.managers.setting.GlobalSetting: the ad SDK's global settings.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private static boolean agreeReadAndroidId;
    private static boolean agreeReadDeviceId;
    private static boolean enableCollectAppInstallStatus;
    private static int channel;

    private GlobalSetting() {
    }

    public static void setAgreeReadAndroidId(boolean agree) {
        agreeReadAndroidId = agree;
    }

    public static void setAgreeReadDeviceId(boolean agree) {
        agreeReadDeviceId = agree;
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public static void setChannel(int channelId) {
        channel = channelId;
    }
}
