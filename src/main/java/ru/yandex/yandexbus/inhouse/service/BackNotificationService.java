/*
 * Keeps back-event listeners newest first: addListener puts one at the head and returns a
 * Subscription whose unsubscribe removes that listener.
 */
package ru.yandex.yandexbus.inhouse.service;

import java.util.LinkedList;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class BackNotificationService {

    public final LinkedList<BackEventListener> listeners = new LinkedList<>();

    public interface BackEventListener {

        boolean onBackEvent();

    }

    public final Subscription addListener(BackEventListener listener) {
        listeners.offerFirst(listener);

        return Subscriptions.create(() -> removeListener(listener));
    }

    private void removeListener(BackEventListener listener) {
        // Removes only the first equal entry if the same listener was added twice.
        listeners.remove(listener);
    }

}
