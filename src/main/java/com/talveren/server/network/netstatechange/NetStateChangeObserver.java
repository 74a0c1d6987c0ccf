/*
 * Callbacks for losing network connectivity and for regaining it with a NetworkType.
 */
package com.talveren.server.network.netstatechange;

public interface NetStateChangeObserver {
    void onNetDisconnected();

    void onNetConnected(NetworkType networkType);
}
