/*
 * Collects subscriptions so that one unsubscribe call cancels them all. add appends to a
 * synchronized list, and unsubscribe calls unsubscribe on each entry in insertion order. It then
 * empties the list, so later adds start a new group.
 */
package com.yandex.searchlib.reactive;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Composes multiple {@link Subscription}s and provides unsubscribe for them.
 */
public class CompositeSubscription implements Subscription {

    private final List<Subscription> subscriptions;

    public CompositeSubscription() {
        this.subscriptions = Collections.synchronizedList(new LinkedList<>());
    }

    public final void add(final Subscription s) {
        subscriptions.add(s);
    }

    @Override
    public final void unsubscribe() {
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

}
