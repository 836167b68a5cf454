/*
 * Reports whether a network is available and publishes a stream of connectivity events built from
 * connectivity broadcasts. Each broadcast that has extras becomes an EventInfo taken from the
 * current active network. Consecutive equal EventInfos are dropped, and only the event type is
 * emitted. The companion helpers decide which event applies.
 */
package ru.yandex.yandexbus.inhouse.utils.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

import ru.yandex.yandexbus.inhouse.utils.rx.rxbroadcast.RxBroadcast

import rx.Observable
import rx.internal.operators.OperatorPublish

class NetworkInfoProviderImpl(context: Context) : NetworkInfoProvider {

    private val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Published and reference-counted so all subscribers share one broadcast registration
    private val networkEvents: Observable<NetworkInfoProvider.Event> =
            OperatorPublish.create(RxBroadcast.fromBroadcast(context, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                    .filter { it.extras != null }
                    .map { intent ->
                        val networkInfo = connectivityManager.activeNetworkInfo
                        // A connected or connecting active network wins even if the broadcast says
                        // there is no connectivity. Without one, the no-connectivity extra gives
                        // DISCONNECTED, and anything else gives UNDEFINED.
                        when {
                            // isInfoConnected is false for null, so networkInfo is non-null here.
                            isInfoConnected(networkInfo) -> EventInfo(networkInfo!!)
                            hasNoConnectivityExtra(intent) -> EventInfo(NetworkInfoProvider.Event.DISCONNECTED)
                            else -> EventInfo(NetworkInfoProvider.Event.UNDEFINED)
                        }
                    }
                    .distinctUntilChanged()
                    .map { it.eventType })
                    .refCount()

    /**
     * Reads the active network at call time instead of using the event stream, so it does not wait
     * for a broadcast.
     */
    override fun isNetworkAvailable(): Boolean = isConnectedOrConnecting(connectivityManager.activeNetworkInfo)

    override fun observeNetworkEvents() = networkEvents

    /**
     * Compared by event, network type and extra info, so distinctUntilChanged lets a switch
     * between networks through: moving from one connected network to another emits
     * CONNECTED_OR_CONNECTING twice in a row.
     */
    private class EventInfo private constructor(val eventType: NetworkInfoProvider.Event,
                                                private val networkType: Int,
                                                private val networkName: String) {

        /**
         * Non-network events get type -1 and an empty name, so two DISCONNECTED events compare
         * equal and the second is dropped.
         */
        constructor(event: NetworkInfoProvider.Event) : this(event, -1, "")

        /**
         * A null extraInfo is stored as an empty string, so equals and hashCode compare a non-null
         * name.
         */
        constructor(networkInfo: NetworkInfo) : this(
                NetworkInfoProvider.Event.CONNECTED_OR_CONNECTING,
                networkInfo.type,
                networkInfo.extraInfo ?: "",
        )

        override fun equals(other: Any?) = when {
            this === other -> true
            other is EventInfo -> (eventType == other.eventType) && networkType == other.networkType && networkName == other.networkName
            else -> false
        }

        override fun hashCode() = (31 * (31 * eventType.hashCode() + networkType) + networkName.hashCode())

        override fun toString() = "EventInfo(eventType=$eventType, networkType=$networkType, networkName=$networkName)"
    }

    companion object {

        /**
         * True only for a non-null info that is connected or connecting.
         */
        fun isInfoConnected(info: NetworkInfo?) = isConnectedOrConnecting(info)

        private fun isConnectedOrConnecting(info: NetworkInfo?) = info != null && info.isConnectedOrConnecting

        /**
         * Defaults to false when the broadcast lacks this extra, which leads to UNDEFINED.
         */
        fun hasNoConnectivityExtra(intent: Intent) = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
    }
}
