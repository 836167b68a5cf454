/*
 * Presenter contract: bind and unbind a view, save and restore state through a Bundle, and
 * register Rx subscriptions.
 */
package ru.yandex.yandexbus.inhouse.mvp;

import android.os.Bundle;

import rx.Subscription;

public interface BasePresenter<V> {

    void attachView(V view);

    void detachView(V oldView);

    Bundle saveState();

    void restoreState(Bundle bundle);

    void addSubscription(Subscription subscription, Subscription... subscriptions);

}
