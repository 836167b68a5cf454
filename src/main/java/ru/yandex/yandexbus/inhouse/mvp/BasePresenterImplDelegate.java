/*
 * Holds a presenter's single attached view and its Rx subscriptions, and enforces strict attach
 * and detach pairing. Detaching clears every registered subscription, so subscriptions last only
 * while a view is bound. Saving always produces an empty bundle, and restoring ignores its input.
 */
package ru.yandex.yandexbus.inhouse.mvp;

import android.os.Bundle;

import com.annimon.stream.Optional;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class BasePresenterImplDelegate<V> implements BasePresenter<V> {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public Optional<V> view = Optional.empty();

    BasePresenterImplDelegate() {
    }

    @Override
    public final void attachView(final V view) {
        // Attaching twice without a detach throws: for example, attach(A) followed by attach(B)
        // fails, and the message names A.
        if (this.view.isPresent()) {
            throw new IllegalStateException(
                    "Previous view is not unbounded! Previous view is " + this.view.get()
            );
        }
        this.view = Optional.of(view);
    }

    @Override
    public final void detachView(final V view) {
        // Detach must pass the attached view, compared with equals. With nothing attached, map
        // yields an empty Optional, orElse returns FALSE, and this throws too.
        if (!this.view.map(v -> v.equals(view)).orElse(Boolean.FALSE)) {
            throw new IllegalStateException(
                    "Unexpected view! Previous view is " + this.view.orElse(null) + ", view to unbind is " + view
            );
        }
        this.view = Optional.empty();
        // clear unsubscribes everything collected but leaves the composite usable, so
        // subscriptions added after the next attach still take effect.
        subscriptions.clear();
    }

    @Override
    public final Bundle saveState() {
        return new Bundle();
    }

    @Override
    public final void restoreState(final Bundle bundle) {
    }

    @Override
    public final void addSubscription(final Subscription subscription, final Subscription... subscriptions) {
        this.subscriptions.add(subscription);
        // The varargs array may be empty, in which case only the first subscription is added.
        for (Subscription s : subscriptions) {
            this.subscriptions.add(s);
        }
    }

}
