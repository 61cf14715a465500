/*
 * Wraps one BroadcastReceiver for CONNECTIVITY_ACTION. On each broadcast it re-checks connectivity
 * through NetWorkUtil and calls onConnected or onDisConnected. register and unregister must be
 * paired: unregistering without registering first, or unregistering twice, throws
 * IllegalArgumentException.
 */
package com.brimerel.memory.utils.NetWorkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.brimerel.memory.utils.NetWorkUtil;

/**
 * Listens for connectivity changes between register() and unregister(), and tells the listener
 * the state the network is in after each change.
 */
public class NetworkBroadcastReceiverHelper {
    private final Context mContext;
    private final OnNetworkStateChangedListener mListener;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's extras are ignored and the state is read afresh, so two broadcasts in
            // the same state call the same method twice.
            if (NetWorkUtil.isNetworkAvailable(context)) {
                mListener.onConnected();
            } else {
                mListener.onDisConnected();
            }
        }
    };

    public NetworkBroadcastReceiverHelper(Context context, OnNetworkStateChangedListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void register() {
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        mContext.unregisterReceiver(mReceiver);
    }

    public interface OnNetworkStateChangedListener {
        void onConnected();

        void onDisConnected();
    }
}
