/*
 * Reacts to connectivity broadcasts by first refreshing NetworkMonitor and then reading whether a
 * network is available and whether it is mobile. When the connection has just dropped, it posts an
 * "action_network_error" event on EventBus that carries the mobile flag. On any broadcast that
 * finds a network, it records the network type name and turns auto pay back on in AppState. The
 * last-seen state is kept in static fields, which every receiver instance shares.
 */
package com.android.xiu.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.simple.eventbus.EventBus;

import app.event.KeyedValue;
import app.session.AppState;

import app.util2.Logger;
import app.util2.NetworkMonitor;

public class NetworkStateReceiver extends BroadcastReceiver {
    private final static String TAG = "NetworkStateReceiver";

    /**
     * Starts as false, so a first broadcast that finds no network posts no event; only a change
     * from connected to disconnected posts one.
     */
    private static boolean lastConnected;
    private static String lastNetworkName;


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NetworkMonitor.getInstance().refreshNetworkType();

            // 是否有网络
            boolean connected = NetworkMonitor.getInstance().isNetworkAvailable();
            // 是否是移动网络
            boolean mobile = NetworkMonitor.getInstance().isMobile();

            // 网络状态变化, 断网时发送事件
            if (lastConnected != connected) {
                lastConnected = connected;
                if (!connected) {
                    KeyedValue<Boolean> event = new KeyedValue<>("action_network_error", mobile);
                    EventBus.getDefault().post(event);
                }
            }

            // 连网
            if (connected) {
                lastNetworkName = NetworkMonitor.getInstance().getNetworkTypeName();
                AppState.getInstance().setAutoPay(true);
            }
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> onReceive", e);
        }
    }
}
