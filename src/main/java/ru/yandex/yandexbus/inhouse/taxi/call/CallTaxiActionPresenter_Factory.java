/*
 * Assembles CallTaxiActionPresenter from seven providers covering app state, the interactor, the
 * experiment, navigation, data formatting, analytics and screen change notifications. create()
 * keeps them, and get() reads each once and passes the values to the presenter's constructor, so
 * every call yields a new presenter built from the providers' current values.
 */
package ru.yandex.yandexbus.inhouse.taxi.call;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.session.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;

public final class CallTaxiActionPresenter_Factory implements Factory {
    private final Provider<AppStateNotifier> appStateNotifierProvider;
    private final Provider<CallTaxiActionAnalyticsSender> analyticsSenderProvider;
    private final Provider<CallTaxiActionDataFormatter> dataFormatterProvider;
    private final Provider<CallTaxiActionExperiment> experimentProvider;
    private final Provider<CallTaxiActionInteractor> interactorProvider;
    /**
     * Typed by the navigator contract, not a concrete class, so any implementation the provider
     * returns is used.
     */
    private final Provider<CallTaxiActionContract.Navigator> navigatorProvider;
    private final Provider<ScreenChangesNotifier> screenChangesNotifierProvider;

    /**
     * Parameter order: app state notifier, interactor, experiment, navigator, formatter, analytics
     * sender, screen changes notifier; get() passes values in this same order, which differs from
     * the field declaration order.
     */
    private CallTaxiActionPresenter_Factory(Provider<AppStateNotifier> provider, Provider<CallTaxiActionInteractor> provider2, Provider<CallTaxiActionExperiment> provider3, Provider<CallTaxiActionContract.Navigator> provider4, Provider<CallTaxiActionDataFormatter> provider5, Provider<CallTaxiActionAnalyticsSender> provider6, Provider<ScreenChangesNotifier> provider7) {
        this.appStateNotifierProvider = provider;
        this.interactorProvider = provider2;
        this.experimentProvider = provider3;
        this.navigatorProvider = provider4;
        this.dataFormatterProvider = provider5;
        this.analyticsSenderProvider = provider6;
        this.screenChangesNotifierProvider = provider7;
    }

    public static CallTaxiActionPresenter_Factory create(Provider<AppStateNotifier> provider, Provider<CallTaxiActionInteractor> provider2, Provider<CallTaxiActionExperiment> provider3, Provider<CallTaxiActionContract.Navigator> provider4, Provider<CallTaxiActionDataFormatter> provider5, Provider<CallTaxiActionAnalyticsSender> provider6, Provider<ScreenChangesNotifier> provider7) {
        return new CallTaxiActionPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        // Providers are queried left to right; one that throws stops construction before later
        // providers are called.
        return new CallTaxiActionPresenter(this.appStateNotifierProvider.get(), this.interactorProvider.get(), this.experimentProvider.get(), this.navigatorProvider.get(), this.dataFormatterProvider.get(), this.analyticsSenderProvider.get(), this.screenChangesNotifierProvider.get());
    }
}
