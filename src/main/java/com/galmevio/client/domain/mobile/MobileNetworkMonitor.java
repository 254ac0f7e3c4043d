/*
 * A process-wide singleton watches connectivity broadcasts and posts a "load" AppEvent on the
 * default EventBus when an order is pending and the network is available again. register stores
 * the context and registers a new inner receiver, and unregister removes that receiver from the
 * same stored context, so the two calls are made on the one shared instance. The receiver reads
 * the pending flag from OrderStateManager on each broadcast rather than caching it.
 */
package com.galmevio.client.domain.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.event.AppEvent;

import app.mobileorder.OrderStateManager;

import org.simple.eventbus.EventBus;

import app.util.NetworkUtil;

import app.util2.Logger;

public class MobileNetworkMonitor {

    private final String TAG = MobileNetworkMonitor.class.getSimpleName();

    private Context context;
    private NetworkChangeReceiver receiver;


    /**
     * The holder class delays building the singleton until getInstance is first called, and Java
     * class initialization makes that construction happen once.
     */
    private static class InstanceHolder {
        private static MobileNetworkMonitor instance = new MobileNetworkMonitor();

        static MobileNetworkMonitor getInstance() {
            return instance;
        }
    }

    public static MobileNetworkMonitor getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * A null context skips registration, and any exception from registerReceiver is logged, not
     * thrown to the caller.
     */
    public void register(Context mContext) {
        try {
            context = mContext;
            if (null != context) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                receiver = new NetworkChangeReceiver();
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            Logger.warnWithError(TAG, "注册时出错", e);
        }
    }


    public void unregister() {
        try {
            // Unregisters from whichever context register last stored; any exception, such as when
            // no receiver was registered, is logged.
            if (context != null)
                context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.warnWithError(TAG, "取消注册时出错", e);
        }
    }


    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPending = OrderStateManager.getInstance().isPending();
            boolean hasNetwork = NetworkUtil.isNetworkAvailable(context);
            // Both conditions are needed: a broadcast for a lost connection, or one that arrives
            // while no order waits, posts nothing.
            if (isPending && hasNetwork) {//若正在等待和网络已恢复
                EventBus.getDefault().post(new AppEvent("load"));
            }
        }
    }

}
