/*
 * Holds app-wide state in a lazily created singleton: the application and its context, the open
 * activities, a string-keyed attribute map, two string caches and the bound PlayerService. init
 * must run first, because bindPlayerService, initStores and destroy all use the application or
 * context it stores. It also registers on the EventBus, binds the player service off the main
 * thread and resets a set of preference flags. initStores then builds the caches and picks the
 * WebView data directory suffix. destroy stops the ring player, unregisters, and clears the caches
 * and attributes, and an EventBus message addressed to this class binds the player again.
 */
package app.config;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.webkit.WebView;

import com.galmevio.client.domain.mobile.MobileNetworkMonitor;
import com.galmevio.client.service.PlayerService;

import prefs.SpHelper;

import app.mobileorder.AssetWebLoader;
import app.mobileorder.AdGuideManager;

import app.session.ActivityLifecycleTracker;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import cache.ShortLimitedCache;
import cache.LimitedCache;

import app.net.OkHttpManager;

import app.ring.util.RingUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StorageDirs;

public class AppManager {

    public static final String logTag = "c";

    /**
     * Public, and set by getInstance on its first call, so callers can also read it directly.
     */
    public static AppManager instance;
    private Application application;
    /**
     * Filled by addActivity and emptied by removeActivity; finishAllActivities finishes each
     * non-null entry in insertion order.
     */
    private List<Activity> activities = new LinkedList<>();
    /**
     * Cleared by destroy and clearAttributes; getAttribute returns null both for a missing key and
     * for a key stored with a null value.
     */
    private Map<String, Object> attributes = new HashMap<>();
    /**
     * Non-null only between an onServiceConnected that receives a PlayerService.LocalBinder and
     * the next onServiceDisconnected, so getPlayerService returns null until the asynchronous bind
     * has completed.
     */
    private PlayerService playerService;

    // 主缓存
    cache.StringKeyCache<String> cacheStore;

    // 备用缓存
    cache.StringKeyCache<String> secondaryStore;

    /**
     * Passed to bindService; a binder of any other type leaves playerService unchanged.
     */
    private ServiceConnection playerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder instanceof PlayerService.LocalBinder) {
                PlayerService.LocalBinder binder = (PlayerService.LocalBinder) iBinder;
                playerService = binder.getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            playerService = null;
        }
    };

    private Context appContext;

    private void clearCacheStore() {
        // cacheStore stays null until initStores succeeds, so this check keeps destroy from
        // failing when it runs first.
        if (cacheStore != null) {
            cacheStore.clear();
        }
    }

    /**
     * The instance has no Application or context until init is called on it.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    private void initWebViewDataDir() {
        try {
            // Both WebView.setDataDirectorySuffix and Application.getProcessName need API 28, so
            // older devices keep the default WebView directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Counter kept across launches: with init_index 6 the suffix is wv_data_2 and 7 is
                // stored, so launches rotate through four directories until destroy resets it to
                // 0.
                int initIndex = SpHelper.getInt("init_index");

                //（本App中）wv_data_0 到 wv_data_3
                String suffix = "wv_data_" + (initIndex % 4);
                if (!RingUtils.isFeedChannel()) {
                    // Outside the feed channel the process name is used instead, so the suffix
                    // stays the same on every launch, though the counter still advances.
                    suffix = Application.getProcessName();
                }
                Logger.info("dev", logTag + " -> initWebViewDataDir" + " -> suffix: " + suffix);
                // WebView rejects this call with an IllegalStateException once a WebView exists in
                // the process; the catch absorbs that and leaves the default directory in use.
                WebView.setDataDirectorySuffix(suffix);
                SpHelper.putInt("init_index", initIndex + 1);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives every EventMessage posted on the default EventBus between init and destroy, and
     * acts only on those whose target is the simple class name AppManager.
     */
    @Subscriber
    public void onEventMainThread(event.EventMessage<?> message) {
        String tag = AppManager.class.getSimpleName();
        if (!message.isTarget(tag)) {
            return;
        }
        bindPlayerService();
    }

    public void addActivity(Activity activity) {
        if (activities != null) {
            activities.add(activity);
        }
    }

    private void bindPlayerLater() {
        bindPlayerService();
    }

    /**
     * Depends on the application stored by init; before init the failure is logged, not thrown.
     * BIND_AUTO_CREATE starts the service if needed, and the result arrives later through
     * playerConnection.
     */
    public void bindPlayerService() {
        try {
            Intent intent = new Intent(application, PlayerService.class);
            application.bindService(intent, playerConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable ex) {
            Logger.warnWithError("RING", logTag + " -> bindBizPlayService", ex);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    public void clearAttributes() {
        if (attributes != null) {
            attributes.clear();
        }
    }

    /**
     * All steps share one try, so an exception in an early step skips the later ones. Resetting
     * init_index makes the next initWebViewDataDir start again from wv_data_0.
     */
    public void destroy() {
        try {
            RingUtils.stopRingPlayer(appContext);
            MobileNetworkMonitor.getInstance().unregister();
            EventBus.getDefault().unregister(this);
            AdGuideManager.getInstance().release();
            clearCacheStore();
            clearAttributes();
            SpHelper.putInt("init_index", 0);
        } catch (Throwable ex) {
            Logger.warnWithError("RING", logTag + " -> destroy", ex);
        }
    }

    //退出应用时关闭所有Activity
    public void finishAllActivities() {
        try {
            if (activities != null) {
                for (Activity activity : activities) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        } finally {
            // Placed in finally, so the process is killed even if finishing an activity throws;
            // this method never returns normally.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public Object getAttribute(String key) {
        Object value = null;
        if (attributes != null && attributes.containsKey(key)) {
            value = attributes.get(key);
        }
        return value;
    }

    public cache.StringKeyCache<String> getCacheStore() {
        return cacheStore;
    }

    public PlayerService getPlayerService() {
        return playerService;
    }

    public cache.StringKeyCache<String> getSecondaryStore() {
        return secondaryStore;
    }

    public void init(Application application) {
        try {
            this.application = application;
            appContext = application.getApplicationContext();
            EventBus.getDefault().register(this);
            // Binding is handed to a background executor so init does not wait for it.
            AppExecutors.executeInBackground(this::bindPlayerLater);
            this.application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            // JVM-wide properties set before the OkHttp client is built: keep-alive is turned off
            // for the java.net HTTP stack and IPv4 addresses are preferred in lookups.
            System.setProperty("http.keepAlive", "false");
            System.setProperty("java.net.preferIPv6Addresses", "false");
            OkHttpManager.getInstance().initClient();
            AssetWebLoader.getInstance().setContext(appContext);

            // These flags and counters are reset on every init, so the values stored under them
            // last for one launch only.
            PrefsStore.getInstance().putInt("retry_count", 0);


            PrefsStore.getInstance().putBoolean("show_order_page", true);

            PrefsStore.getInstance().putBoolean("unicom_show_page", true);


            PrefsStore.getInstance().putBoolean("has_shown", false);
            PrefsStore.getInstance().putBoolean("ready_to_show", false);
            PrefsStore.getInstance().putBoolean("has_showing_play_rec", false);

            PrefsStore.getInstance().putBoolean("has_shown_order_activity", false);

            PrefsStore.getInstance().putInt("error_retry_count", 0);

            PrefsStore.getInstance().putInt("order_from", 0);

            PrefsStore.getInstance().putInt("query_custom_config_Limit", 0);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses appContext, so init must have run first; if any step throws, the steps after it are
     * skipped and caches not yet assigned stay null.
     */
    public void initStores() {
        try {
            PrefsStore.getInstance().putBoolean("has_opened_vip_error", false);
            PrefsStore.getInstance().putBoolean("can_not_open_vip", false);
            String ringDir = StorageDirs.getRingDir(appContext);
            // The primary cache is given 10 and the secondary cache 5 as their second argument,
            // and both are rooted at the ring directory.
            cacheStore = new LimitedCache(appContext, 10, ringDir);
            secondaryStore = new ShortLimitedCache(appContext,
                    5, ringDir);
            // Runs last, so a failure while building the caches also skips WebView directory
            // setup.
            initWebViewDataDir();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void putAttribute(String key, Object value) {
        if (attributes != null) {
            attributes.put(key, value);
        }
    }
}
