package com.android.xiu.widget.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.galmevio.client.domain.mobile.MobileNetworkMonitor;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;

import app.config.AppManager;
import app.logging.LogReporter;
import app.order.BellLogSender;
import app.order.UserConfigLoader;
import app.recommend.RecommendVideoHelper;
import app.session.CrashHandler;
import app.session.H5TabManager;
import app.session.ResponseErrorHandler;
import app.session.UserAgentInterceptor;

import app.util2.DeviceInfo;
import app.util2.FrescoLoader;
import app.util2.NetworkMonitor;
import app.util2.PrefsStore;

import inject.FragmentCallbacks;

import prefs.SpHelper;

import sdk.OuidProvider;

/**
 * The Application: holds the global context, makes the AppComponent the screens are injected
 * from, and does the start-up work. Device ids are read only after the user has agreed to the
 * privacy policy on the splash ("sp_agree_policy"); the splash starts the ad SDKs once the config
 * has brought their app ids.
 */
public class GlobalApp extends Application implements App {

    public static final String TAG = "GlobalApp";

    /**
     * Server the screens' Retrofit services are built against, the same as the app's other clients.
     */
    private static final String BASE_URL = "https://api.example:4443";

    private static GlobalApp instance;

    private AppComponent appComponent;

    public static GlobalApp getInstance() {
        return instance;
    }

    public static GlobalApp getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context c() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashHandler.getInstance().install();
        // DeviceInfo first: PrefsStore names its file after the signature DeviceInfo reads.
        DeviceInfo.getInstance().init(this);
        PrefsStore.getInstance().init(this);
        NetworkMonitor.getInstance().init(this);
        FrescoLoader.init(this);
        UserAgentInterceptor userAgent = new UserAgentInterceptor(this);
        appComponent = new DefaultAppComponent(this, BASE_URL, new ResponseErrorHandler(),
                chain -> userAgent.onHttpResponse(null, chain, chain.proceed(userAgent.onHttpRequestBefore(chain, chain.request()))));
        // Event bus, activity tracking, player service, HTTP client and the per-launch flags.
        AppManager.getInstance().init(this);
        AppManager.getInstance().initStores();
        // Fragments that implement FragmentCallbacks get their component and data set up through it.
        FragmentCallbacks.Driver.install(this);
        LogReporter.getInstance().init(this);
        BellLogSender.getInstance().init(this);
        H5TabManager.getInstance().loadResDomainsAsync();
        MobileNetworkMonitor.getInstance().register(this);
        // Home-screen widgets redraw on time, date, battery, Wi-Fi and Bluetooth changes.
        WidgetUtil.registerWidgetReceiver();
        if (isPolicyAgreed()) {
            initAfterAgreement();
        }
    }

    /**
     * Whether the user has agreed to the privacy policy on the splash screen.
     */
    public static boolean isPolicyAgreed() {
        return SpHelper.getBoolean("sp_agree_policy", false);
    }

    /**
     * Records the agreement and starts the work that waits for it.
     */
    public void onPolicyAgreed() {
        SpHelper.putBoolean("sp_agree_policy", true);
        initAfterAgreement();
    }

    private void initAfterAgreement() {
        // Reads the OAID and stores it under "sp_oaid" for the ad SDKs and the request headers.
        DeviceInfo.getInstance().initOaid(null);
        OuidProvider.init(this);
        // The ring server's config, custom configs and index list ("data_index_list").
        new UserConfigLoader(this).refreshAllConfig();
        RecommendVideoHelper.refreshCacheAsync();
        RecommendVideoHelper.loadTopRecommend();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
