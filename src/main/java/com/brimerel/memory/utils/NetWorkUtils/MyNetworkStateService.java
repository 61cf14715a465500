/*
 * Registers a connectivity receiver in onCreate and unregisters it in onDestroy, so watching lasts
 * exactly as long as the service lives. Only a lost connection shows a toast; a restored one does
 * nothing.
 */
package com.brimerel.memory.utils.NetWorkUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

/**
 * While started, watches connectivity and tells the user when the network is lost.
 */
public class MyNetworkStateService extends Service {
    private NetworkBroadcastReceiverHelper mNetworkBroadcastReceiverHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        mNetworkBroadcastReceiverHelper = new NetworkBroadcastReceiverHelper(this,
                new NetworkBroadcastReceiverHelper.OnNetworkStateChangedListener() {
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onDisConnected() {
                        Toast.makeText(MyNetworkStateService.this, "网络连接已断开", Toast.LENGTH_SHORT).show();
                    }
                });
        mNetworkBroadcastReceiverHelper.register();
    }

    @Override
    public void onDestroy() {
        // The receiver was registered on this service, so it must be unregistered before the
        // service goes away or it leaks.
        mNetworkBroadcastReceiverHelper.unregister();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it only runs when started.
        return null;
    }
}
