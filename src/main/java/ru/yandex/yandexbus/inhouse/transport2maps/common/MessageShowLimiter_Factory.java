/*
 * Dagger factory for `MessageShowLimiter`: it holds providers for a `Context`, the
 * transport-to-maps settings and the experiments manager, and builds the limiter from them on
 * demand. Instances come only through `create`, since the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;

public final class MessageShowLimiter_Factory implements Factory<MessageShowLimiter> {

    private final Provider<Context> contextProvider;
    private final Provider<Transport2MapsSettings> settingsProvider;
    private final Provider<ExperimentsManager> experimentsManagerProvider;

    private MessageShowLimiter_Factory(Provider<Context> contextProvider,
                                       Provider<Transport2MapsSettings> settingsProvider,
                                       Provider<ExperimentsManager> experimentsManagerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.experimentsManagerProvider = experimentsManagerProvider;
    }

    public static MessageShowLimiter_Factory create(Provider<Context> contextProvider,
                                                    Provider<Transport2MapsSettings> settingsProvider,
                                                    Provider<ExperimentsManager> experimentsManagerProvider) {
        return new MessageShowLimiter_Factory(contextProvider, settingsProvider, experimentsManagerProvider);
    }

    @Override
    public final MessageShowLimiter get() {
        // Every call builds a new limiter and asks each provider at that moment, passing values in
        // constructor order: context, settings, experiments manager. Nothing is cached here.
        return new MessageShowLimiter(this.contextProvider.get(), this.settingsProvider.get(), this.experimentsManagerProvider.get());
    }
}
