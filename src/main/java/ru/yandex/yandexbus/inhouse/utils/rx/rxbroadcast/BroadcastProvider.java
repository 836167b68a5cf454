/*
 * Adapts broadcast intents into an Rx stream. Each subscription creates its own receiver and
 * registers it through the strategy. That receiver forwards every received intent to the
 * subscriber, and the subscription's teardown unregisters it through the same strategy.
 */
package ru.yandex.yandexbus.inhouse.utils.rx.rxbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

class BroadcastProvider implements Observable.OnSubscribe {

    final BroadcastRegistrarStrategy registrar;

    BroadcastProvider(BroadcastRegistrarStrategy registrar) {
        this.registrar = registrar;
    }

    @Override
    public void call(Object o) {
        final Subscriber<? super Intent> subscriber = (Subscriber) o;
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Drops intents that arrive after the subscriber has unsubscribed but before the
                // receiver has been unregistered.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(intent);
                }
            }
        };

        registrar.register(broadcastReceiver);

        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                registrar.unregister(broadcastReceiver);
            }
        }));
    }
}
