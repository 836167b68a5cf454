/*
 * Exposes whether the device has a connected active network as a LiveData Boolean that is
 * refreshed only while it has active observers. The factory picks a NetworkCallback-based subclass
 * on API 21 and above and a broadcast-receiver subclass below that. Both re-query
 * ConnectivityManager's active network info on every event rather than using the event's payload.
 * Listeners are added in onActive and removed in onInactive, so values only flow while observed
 * through the LiveData lifecycle.
 */
package com.yandex.passport.internal.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

private const val TAG = "ConnectivityLiveData"

internal open class ConnectivityLiveData private constructor(val context: Context) : MutableLiveData<Boolean>() {
    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    companion object {
        @JvmStatic
        fun create(context: Context): ConnectivityLiveData {
            // For example, on API 19 the receiver variant is returned, because registering a
            // NetworkCallback needs API 21.
            return if (Build.VERSION.SDK_INT >= 21) {
                NetworkCallbackLiveData(context)
            } else {
                ReceiverLiveData(context)
            }
        }
    }

    protected fun isNetworkConnected(): Boolean {
        // A null activeNetworkInfo means there is no default network, which yields false.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    @RequiresApi(21)
    private class NetworkCallbackLiveData(context: Context) : ConnectivityLiveData(context) {
        private val request = NetworkRequest.Builder().build()

        /**
         * The same callback instance is registered and unregistered. Each event recomputes the
         * state, since the network passed in may not be the active one, and postValue is used
         * because these callbacks do not run on the main thread.
         */
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                postValue(isNetworkConnected())
            }

            override fun onUnavailable() {
                super.onUnavailable()
                postValue(isNetworkConnected())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                postValue(isNetworkConnected())
            }
        }

        override fun onActive() {
            connectivityManager.registerNetworkCallback(request, callback)
            // Posts the current state at once, so a new observer gets a value without waiting for
            // a network event.
            postValue(isNetworkConnected())
        }

        override fun onInactive() {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }

    private class ReceiverLiveData(context: Context) : ConnectivityLiveData(context) {
        private val filter = IntentFilter()

        init {
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // Wi-Fi state changes also trigger a re-check, alongside general connectivity
            // broadcasts.
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        }

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // setValue can be called directly because a receiver registered without a handler
                // gets onReceive on the main thread.
                setValue(isNetworkConnected())
            }
        }

        override fun onActive() {
            // No initial value is pushed here; CONNECTIVITY_ACTION is sticky, so registering
            // usually delivers the last broadcast straight away.
            context.registerReceiver(receiver, filter)
        }

        override fun onInactive() {
            // Any exception from unregistering is caught, so onInactive never throws.
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                TAG
            }
        }
    }
}
