/*
 * Abstracts how a broadcast receiver is registered and unregistered for BroadcastProvider.
 */
package ru.yandex.yandexbus.inhouse.utils.rx.rxbroadcast;

import android.content.BroadcastReceiver;

interface BroadcastRegistrarStrategy {
    void unregister(BroadcastReceiver broadcastReceiver);

    void register(BroadcastReceiver broadcastReceiver);
}
