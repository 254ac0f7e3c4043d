package com.android.xiu.widget.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.lang.reflect.Method;

import callback.ResultCallback2;

import app.util.Base64Utils;

import app.util2.Logger;

/**
 * Singleton through the holder class, so the instance is built on first getInstance() call.
 * Implements IIdentifierListener so the SDK can deliver ids to onSupport.
 */
public class OaidHelper implements IIdentifierListener {
    public final static String TAG = "OaidHelper";
    public final static String LIB_NAME = "msaoaidsec";
    /**
     * Compared with the SDK's own version in init(); a mismatch is only logged, not rejected.
     */
    public final static int HELPER_VERSION_CODE = 20230919;
    private ResultCallback2<String> mCallBack;
    /**
     * Once true, later calls skip certificate setup; after a failure the next call tries again.
     */
    private boolean mIsCertInit;
    /**
     * Stays false until init() has run, and while false onSupport reports a null OAID.
     */
    private boolean mIsArchSupport;

    private String mInitKey = "LS0tLS1CRUdJTiBDRVJUSUZJQ0FURS0tLS0tCk1JSUZoVENDQTIyZ0F3SUJBZ0lEQUlaSE1BMEdDU3FHU0liM0RRRUJDd1VBTUlHQU1Rc3dDUVlEVlFRR0V3SkQKVGpFUU1BNEdBMVVFQ0F3SFFtVnBhbWx1WnpFTU1Bb0dBMVVFQ2d3RFRWTkJNUkV3RHdZRFZRUUxEQWhQUVVsRQpYMU5FU3pFZU1Cd0dBMVVFQXd3VlkyOXRMbUoxYmk1dGFXbDBiV1JwWkM1emFXZHVNUjR3SEFZSktvWklodmNOCkFRa0JGZzl0YzJGQVkyRnBZM1F1WVdNdVkyNHdIaGNOTWpNeE1USXpNVFF5TkRJMVdoY05NalF4TVRJek1UUXkKTkRJMVdqQjNNUXN3Q1FZRFZRUUdFd0pEVGpFUU1BNEdBMVVFQ0F3SFFtVnBhbWx1WnpFUU1BNEdBMVVFQnd3SApRbVZwYW1sdVp6RVBNQTBHQTFVRUNnd0dlR2wxTmpZMk1STXdFUVlEVlFRRERBcGpiMjB1WW5vdWVHbDFNUjR3CkhBWUpLb1pJaHZjTkFRa0JGZzlwWTJONVFITmphM1ZzWlM1amIyMHdnZ0lpTUEwR0NTcUdTSWIzRFFFQkFRVUEKQTRJQ0R3QXdnZ0lLQW9JQ0FRQ3lHQzlUM0dXNEJTc3ZuVk5xYjgrSGxuakpBUXZUUGQ3SDEzbTFmOTQ1dVVzVQpZWU1hYVp1SUNZamI0cWVmWlV5UWd5eEJVVFlmQk9UcEU3Y2NkY05vWmdDcDA1UlRuZzMwenZrYzRwamF3SklrCk5lSUMyTkdsTjdScXVPNEthLzA2TFN1cTVOK2JmTDc4RTBNd1pBaW5veFNzd2YveU5ZNVIxTEoyYjNJN0JuVzcKclZTYjdLYkIwUTR6NUttdUowNGhQVmw3QnRTZGZWbnZuUlZUQkRSbS9jTWd5dXBFbCtDQ0dXOEhVZWp6UEhkSAplSFJLMXJ4N2Z1d1FJKzVqZ01tRFlSTlhaRDRBbUowdkNsdXJRUjVhdk4yeE91eEI4SGJ0QitsUWl0c05uUUN2CllZMVhwNHM3RnRmbVQ2SnpETlEvL3ZSZ1h4WXJPYVZGZm9ZL3Vnck8rU2ZadHFlaittZEtSM0tnT2FBQTc1dDgKemNKZk02V0dyYlBKbDN4SGMyYmhENGtHd1JrVEFjSEo3V1FPSXJXejg1Q1BDZklvWWg4blpsQmxzQ05hbUpKaAo2UGwybkF0bW5mTXREdVlaSm8vMlFLNkovS0Z0eXdzWUlla1U2ZmlSc0phYXVuQmY1c0Q5SXhidkpjUlJCK0hSCkNzeVNLWUVnOHo3WGxoOTBmSGltZlVnVDBHdDQ0L28rbnpQaDdDcTlBeTZkV3RNeFlGeDc4WjFlcGFwT0pkVU4KcFpXSUVUOHdRSHJpSm1iSjE4VGxpZEdSQVc4NWtXMmthMmNyNHU2RWQ2OEpRYStuTitrYlMwZERldXZPQkdPcwppcXFDeTVhZUEwb3o4OEhSV1dJZ2EwMlBMVFpiRXM0UGRZck56SFdDSVNqbmszNEtwd3d4WUpVbjZacHkxd0lECkFRQUJveEF3RGpBTUJnTlZIUk1CQWY4RUFqQUFNQTBHQ1NxR1NJYjNEUUVCQ3dVQUE0SUNBUUFwU280a3RsY00KWmM3ZE5UeGhGUEVTR21EN01NVnp2Z2dzYVZGNHRHbTZGV3lRbUhCLzdldmlSM2ROWnh6eXd3UEFPUFBsZExOMQpxWXJjZXgvbnFCUWpwL0lWYmJ6ZDZDNml3SENHSUozWmdHMWFtTVYxNnFkY3FiWCsyUmRUaVR0SXF4NVJRQ3UzClVzVUF5SEtiQkxHRlpCNWlvTHhVYlhhSmpzckhXU09TMFI1MnkveThYL29mUnBWRXhlVSs3WkJSWGNURm42akIKOCtYWWphSmxJVHhiZjIzdUJ3cWdibmVTUzNvNzVuU0V4TGJQQTBTUk9nOXhsVmFlaS9VMlNUZlhXeWplM3dPOAp5WCsrVGNqd3FyK3BETEtZQTRhdnMwdmV6V3FNNEVqZklXZEptWUxPTWd2dlJEM1V1MVRZRWVJQ3loMDdFaHdiCm9OWk9jR1JlZzZZV0NvbDhndTFZVklZREJyMWxYb3l2bEY2MU0zRzFveitzMDJWQkVXNGxsR0NGQmY4SURlZG8KeTBZK2NsSmV4Wks4WjlOVkdSdWlXLys4eGl2ZGZ2TjJmRlg2VThzOEdnVFJ4TnVNdEtLblNxWGRlRTM5VjlmbAo2cGhKeGZKK01HTHF4bjV5eEo5dWR1d3p0a2MraFFWQnZ4VXNYd3lVK2xEb2RWUjdISVRteXRCM29NWW1sT2JICjFSY0hOVURZOTlNUWlGeUw5bnpCZXhjcW9odUNabHR1cUE5SHIzc3M2bVVLYkcwaGZPcis0cU5RdXFqTDBrdzgKODRMczFkeWRuc0wxVEFxN0tjZjZoODdycFZjOGpaaURWUnYzVUY4MVZ6S1pseU0xVitpai9lczRIZHhXc1lWagp4WUN0KzJ4OHBqbWxuaUtydUFxSWM3M3JkLzJXUG8vaW1BPT0KLS0tLS1FTkQgQ0VSVElGSUNBVEUtLS0tLQ==";

    /**
     * Initializes a new instance of the OaidHelper class.
     */
    private OaidHelper() {}

    private static class InstanceHolder {
        private static OaidHelper instance = new OaidHelper();

        static OaidHelper getInstance2() {
            return instance;
        }
    }

    public static OaidHelper getInstance() {
        return InstanceHolder.getInstance2();
    }

    /**
     * Retrieves the device IDs.
     *
     * @param context  The context from which to retrieve the device IDs.
     * @param callback The callback to handle the retrieved OAID.
     */
    public void getDeviceIds(Context context, ResultCallback2<String> callback) {
        // Requests OAID, VAID and AAID, but only the OAID ever reaches the callback.
        getDeviceIds(context, true, true, true, callback);
    }

    /**
     * Initializes the OaidHelper by loading the specified library.
     */
    public void init() {
        // Call before getDeviceIds, since it sets the architecture flag that onSupport checks.
        loadLibrary(LIB_NAME);
        if (mIsArchSupport && (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE)) {
            Logger.info(TAG, "SDK version not match.");
        }
    }

    /**
     * Checks if the architecture is supported.
     *
     * @return True if the architecture is supported, false otherwise.
     */
    public boolean isArchSupport() {
        return mIsArchSupport;
    }

    /**
     * Load the specified library and return a message indicating the architecture support.
     * @param libName The name of the library to load.
     * @return A message indicating the architecture support.
     */
    public  String loadLibrary(String libName) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; the
            // empty default keeps contains() from failing on a missing property.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            String abi = (String) method.invoke(cls, "ro.product.cpu.abi", "");
            if (abi.contains("x86")) {
                mIsArchSupport = false;
            } else {
                mIsArchSupport = true;
                // On x86 the native library is never loaded.
                System.loadLibrary(libName);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "Arch: " + (!mIsArchSupport ? "x86\n" : "Not x86");
    }

    /**
     * Callback method called when the support of a device ID is determined.
     * @param supplier The IdSupplier interface representing the device ID supplier.
     */
    @Override
    public void onSupport(IdSupplier supplier) {
        // Reached both from the SDK listener and directly from getDeviceIds with an empty supplier
        // on failure codes.
        if (supplier == null) {
            Logger.info(TAG, "onSupport -> supplier is null");
            return;
        }
        if (mCallBack == null) {
            Logger.info(TAG, "onSupport -> callbackListener is null");
            return;
        }
        String oaid = null;

        // 架构是否支持
        if (mIsArchSupport) {
            oaid = supplier.getOAID();
        }
        Logger.info(TAG, "onSupport -> oaid: " + oaid);
        mCallBack.onResult(oaid);
    }

    /**
     * Retrieves the device IDs using the specified context and flags.
     *
     * @param context      The context used to retrieve the device IDs.
     * @param getOaid      Flag indicating whether to retrieve the OAID.
     * @param getVaid      Flag indicating whether to retrieve the VAID.
     * @param getAaid      Flag indicating whether to retrieve the AAID.
     * @param callback     The callback to handle the retrieved OAID.
     */
    public void getDeviceIds(Context context, boolean getOaid, boolean getVaid, boolean getAaid, ResultCallback2<String> callback) {
        // A later call replaces this callback, so only the latest caller gets pending results.
        mCallBack = callback;
        // 证书初始化, base64编码的证书
        if (!mIsCertInit) {
            try {
                mIsCertInit = MdidSdkHelper.InitCert(context, Base64Utils.decodeUtf8Base64(mInitKey));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (!mIsCertInit) {
                Logger.info(TAG, "getDeviceIds -> cert init failed");
            }
        }

        try {
            // Applied on every call, in milliseconds.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 调用聚合接口
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(context, false, getOaid, getVaid, getAaid, this);
        } catch (Throwable e) {
            e.printStackTrace();
            errCode = 1008615;
        }

        // Failure codes pass this empty supplier to onSupport so the caller still gets an answer.
        // The async-delay and sync-ok codes call nothing here and leave delivery to the listener
        // passed to InitSdk.
        IdSupplier supplier = new IdSupplierImpl();
        if (errCode == 1008616) {
            Logger.info(TAG, "cert not init or check not pass");
            onSupport(supplier);
        } else if (errCode == 1008612) {
            Logger.info(TAG, "device not supported");
            onSupport(supplier);
        } else if (errCode == 1008613) {
            Logger.info(TAG, "failed to load config file");
            onSupport(supplier);
        } else if (errCode == 1008611) {
            Logger.info(TAG, "manufacturer not supported");
            onSupport(supplier);
        } else if (errCode == 1008614) {
            Logger.info(TAG, "result delay (async)");
        } else if (errCode == 1008615) {
            Logger.info(TAG, "sdk call error");
            onSupport(supplier);
        } else if (errCode == 1008610) {
            Logger.info(TAG, "result ok (sync)");
        } else {
            Logger.info(TAG, "getDeviceIds -> unknown code: " + errCode);
        }
    }
}
