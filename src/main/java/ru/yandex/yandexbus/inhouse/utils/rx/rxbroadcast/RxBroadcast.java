/*
 * Wraps Android broadcast delivery in an Observable<Intent>. fromBroadcast gives
 * BroadcastProvider, used as the Observable's subscribe function, a ContextRegistrar that holds
 * the context and filter and registers or unregisters a given receiver with them. rxBroadcast is
 * the same call under another name.
 */
package ru.yandex.yandexbus.inhouse.utils.rx.rxbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;

/**
 * The broadcasts that match a filter, as Intents, while subscribed: a receiver is registered on
 * the context for each subscription and unregistered when it ends.
 */
public final class RxBroadcast {

    private RxBroadcast() {
    }

    @SuppressWarnings("unchecked")
    public static Observable<Intent> fromBroadcast(Context context, IntentFilter intentFilter) {
        return Observable.create(new BroadcastProvider(new ContextRegistrar(context, intentFilter)));
    }

    public static Observable<Intent> rxBroadcast(Context context, IntentFilter intentFilter) {
        return fromBroadcast(context, intentFilter);
    }

    /**
     * Holds no receiver of its own; the caller passes the receiver to both register and
     * unregister.
     */
    private static final class ContextRegistrar implements BroadcastRegistrarStrategy {
        private final Context context;
        private final IntentFilter intentFilter;

        ContextRegistrar(Context context, IntentFilter intentFilter) {
            this.context = context;
            this.intentFilter = intentFilter;
        }

        @Override
        public void register(BroadcastReceiver broadcastReceiver) {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }

        @Override
        public void unregister(BroadcastReceiver broadcastReceiver) {
            // Android throws IllegalArgumentException if this receiver is not registered on this
            // context, so each unregister must pair with an earlier register of the same receiver
            // here.
            context.unregisterReceiver(broadcastReceiver);
        }
    }
}
