/*
 * Keeps one shared, cached code for the device's connection type. init stores the Context,
 * registers a NetworkStateReceiver when DeviceInfo.getInstance().shouldShowVip() is true, and
 * takes the first reading. isWifi, isMobile and getNetworkTypeName only read the cached value,
 * which changes only when refreshNetworkType runs. isNetworkAvailable asks ConnectivityManager
 * directly and falls back to the cache.
 */
package app.util2;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.android.xiu.widget.receiver.NetworkStateReceiver;

/**
 * 代码集中处理，简单的网络状态监测工具
 */
public class NetworkMonitor {

    /**
     * Created eagerly; every caller shares its context and networkType.
     */
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }


    private Context context;

    /**
     * 0 无网络，1 关闭，2 wifi，3 移动网络，-1 未知
     */
    private int networkType;

    /**
     * Scores connected networks at 1 per mobile and 3 per Wi-Fi, then maps the total: 0 gives 0,
     * 1–2 give 3, 3–5 give 2, and anything higher gives -1. For example, one Wi-Fi plus one mobile
     * gives 4, mapped to 2, while two Wi-Fi give 6, mapped to -1. A missing manager or an empty
     * network list gives 0.
     */
    private int queryNetworkType() {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return 0;
            }

            Network[] networks = connectivityManager.getAllNetworks();

            if (networks == null || networks.length == 0) {
                return 0;
            }

            int networkType = 0;
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                if (networkInfo == null) {
                    continue;
                }
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                    networkType += 1;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                    networkType += 3;
                }
            }

            if (networkType == 0) {
                return 0;
            } else if (networkType == 1 || networkType == 2) {
                return 3;
            } else if (networkType == 3 || networkType == 4 || networkType == 5) {
                return 2;
            } else {
                return -1;
            }
        } catch (Throwable e) {
            // Any Throwable, including the one from a null context before init, yields -1.
            e.printStackTrace();
            return -1;
        }
    }

    private void registerNetworkReceiver() {
        if (DeviceInfo.getInstance().shouldShowVip()) {
            // 注册网络监听器
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (context != null) {
                context.registerReceiver(new NetworkStateReceiver(), filter);
            }
        }
    }

    /**
     * 必须首先调用
     */
    public void init(Context context) {
        // The context must be stored first, because both the receiver registration and the query
        // read it.
        this.context = context;
        registerNetworkReceiver();
        refreshNetworkType();
    }

    public String getNetworkTypeName() {
        String name = "";
        switch (networkType) {
            case 0:
                name = "none";
                break;
            case 1:
                name = "close";
                break;
            case 2:
                name = "wifi";
                break;
            case 3:
                name = "mobile";
                break;
            default:
                name = "unknow";
                break;
        }
        return name;
    }

    /**
     * Prefers the active network's isAvailable. Only when there is no active network info, or the
     * query throws (for example before init), does it fall back to the cache, treating 0 and 1 as
     * offline and 2, 3 or -1 as online.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (networkType == 0 || networkType == 1) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isWifi() {
        return networkType == 2;
    }

    public boolean isMobile() {
        return networkType == 3;
    }

    /**
     * This is the only place networkType is reassigned, so later changes show up only after a call
     * here.
     */
    public void refreshNetworkType() {
        this.networkType = queryNetworkType();
    }

}
