/*
 * Dagger factory for DeeplinksHandler: getInstance always returns the same field-less factory, and
 * each get call builds a new handler that takes no dependencies.
 */
package ru.yandex.yandexbus.inhouse.navigation;

import dagger.internal.Factory;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DeeplinksHandler_Factory implements Factory<DeeplinksHandler> {
    private static final DeeplinksHandler_Factory INSTANCE = new DeeplinksHandler_Factory();

    public static DeeplinksHandler_Factory getInstance() {
        return INSTANCE;
    }

    @Override
    public DeeplinksHandler get() {
        return new DeeplinksHandler();
    }
}
