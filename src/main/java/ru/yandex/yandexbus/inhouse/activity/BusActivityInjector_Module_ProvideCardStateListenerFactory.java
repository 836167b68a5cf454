/*
 * Supplies CardStateListener instances by delegating to the Module's createCardStateListener and
 * rejecting a null result.
 */
package ru.yandex.yandexbus.inhouse.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;

public final class BusActivityInjector_Module_ProvideCardStateListenerFactory implements Factory<CardStateListener> {
    private final BusActivityInjector.Module module;

    private BusActivityInjector_Module_ProvideCardStateListenerFactory(BusActivityInjector.Module module) {
        this.module = module;
    }

    @Override
    public final CardStateListener get() {
        // Goes through the static method, so direct callers and provider-based callers share one
        // path.
        return provideCardStateListener(module);
    }

    public static BusActivityInjector_Module_ProvideCardStateListenerFactory create(BusActivityInjector.Module module) {
        return new BusActivityInjector_Module_ProvideCardStateListenerFactory(module);
    }

    public static CardStateListener provideCardStateListener(BusActivityInjector.Module module) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null.
        return Preconditions.checkNotNull(module.createCardStateListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
