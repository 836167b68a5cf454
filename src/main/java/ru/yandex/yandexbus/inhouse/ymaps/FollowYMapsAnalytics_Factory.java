/*
 * Dagger factory that builds a new FollowYMapsAnalytics on every get() call, from the Context the
 * provider supplies at that moment.
 */
package ru.yandex.yandexbus.inhouse.ymaps;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowYMapsAnalytics_Factory implements Factory {
    private final Provider<Context> contextProvider;

    /**
     * Private, so instances come only from create().
     */
    private FollowYMapsAnalytics_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        return new FollowYMapsAnalytics(this.contextProvider.get());
    }

    public static FollowYMapsAnalytics_Factory create(Provider<Context> contextProvider) {
        return new FollowYMapsAnalytics_Factory(contextProvider);
    }
}
