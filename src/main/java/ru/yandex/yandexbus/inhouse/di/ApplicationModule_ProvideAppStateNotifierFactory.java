/*
 * Dagger factory that returns the AppStateNotifier already held in the appStateNotifier field of
 * the module instead of creating one.
 */
package ru.yandex.yandexbus.inhouse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;

public final class ApplicationModule_ProvideAppStateNotifierFactory implements Factory {
    private final ApplicationModule module;

    private ApplicationModule_ProvideAppStateNotifierFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // The field is read on every get(), so callers receive whatever object it holds at that
        // moment. A null field throws a NullPointerException with the message.
        return (AppStateNotifier) Preconditions.checkNotNull(this.module.appStateNotifier, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationModule_ProvideAppStateNotifierFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAppStateNotifierFactory(module);
    }
}
