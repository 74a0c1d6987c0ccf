/*
 * Relays connectivity changes to a list of observers through one process-wide receiver. The static
 * methods and onReceive's copy step all lock on that single instance, which guards both the
 * registration count and the observer list. On each broadcast the active network is classified,
 * the list is copied under the lock, and each observer is then called outside the lock with either
 * a disconnect or a connect plus the network type.
 */
package com.talveren.server.network.netstatechange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes for the whole app and tells the registered observers when the
 * network goes away or comes back. The receiver is registered once on the application context:
 * every screen calls registerReceiver when created and unRegisterReceiver when destroyed, and
 * the receiver stays until the last of them is gone.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();

    private final List<NetStateChangeObserver> observers = new ArrayList<>();
    private int registrations;

    private NetStateChangeReceiver() {
    }

    public static void registerReceiver(Context context) {
        synchronized (INSTANCE) {
            // Post-increment tests the old count, so only the first of, say, three calls (counts
            // 1, 2, 3) registers with the system.
            if (INSTANCE.registrations++ == 0) {
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                Context appContext = context.getApplicationContext();
                // The three-argument overload and RECEIVER_NOT_EXPORTED exist only from API 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Connectivity changes come from the system, which a not-exported receiver
                    // still gets.
                    appContext.registerReceiver(INSTANCE, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    appContext.registerReceiver(INSTANCE, filter);
                }
            }
        }
    }

    public static void unRegisterReceiver(Context context) {
        synchronized (INSTANCE) {
            // The greater-than-zero guard ignores unmatched extra calls; only the call that brings
            // the count to zero unregisters, using the same application context that registered.
            if (INSTANCE.registrations > 0 && --INSTANCE.registrations == 0) {
                context.getApplicationContext().unregisterReceiver(INSTANCE);
            }
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        synchronized (INSTANCE) {
            // Null and duplicate observers are skipped, so each observer gets one callback per
            // broadcast.
            if (observer != null && !INSTANCE.observers.contains(observer)) {
                INSTANCE.observers.add(observer);
            }
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        synchronized (INSTANCE) {
            INSTANCE.observers.remove(observer);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkType type = getNetworkType(context);
        List<NetStateChangeObserver> receivers;
        synchronized (this) {
            // Copying lets observers register or unregister during a callback without disturbing
            // the loop, and keeps the callbacks outside the lock.
            receivers = new ArrayList<>(observers);
        }
        for (NetStateChangeObserver observer : receivers) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as no network.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            // Other transports map to NETWORK_OTHER, which observers still receive as a
            // connection.
            default:
                return NetworkType.NETWORK_OTHER;
        }
    }
}
