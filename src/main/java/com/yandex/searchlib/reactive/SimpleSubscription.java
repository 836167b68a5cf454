/*
 * Cancels one subscribe call by clearing the action's subscriber under the action's lock, so
 * pending or later deliveries find null and are dropped.
 */
package com.yandex.searchlib.reactive;

public class SimpleSubscription implements Subscription {

    final Observable.SubscriptionAction<?> action;

    public SimpleSubscription(Observable.SubscriptionAction<?> action) {
        this.action = action;
    }

    @Override
    public final void unsubscribe() {
        synchronized (action.lock) {
            action.subscriber = null;
        }
    }


}
