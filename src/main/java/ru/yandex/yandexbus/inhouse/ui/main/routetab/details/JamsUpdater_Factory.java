/*
 * Stateless factory: create always returns one shared factory instance, while get builds a new
 * JamsUpdater on every call.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import dagger.internal.Factory;

public final class JamsUpdater_Factory implements Factory<JamsUpdater> {
    private static final JamsUpdater_Factory INSTANCE = new JamsUpdater_Factory();

    @Override
    public final JamsUpdater get() {
        return new JamsUpdater();
    }

    public static JamsUpdater_Factory create() {
        return INSTANCE;
    }
}
