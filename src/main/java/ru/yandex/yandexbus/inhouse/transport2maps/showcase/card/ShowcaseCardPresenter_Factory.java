/*
 * Dagger factory for ShowcaseCardPresenter. It holds seven providers, and on every get it pulls
 * one value from each and passes them straight to the presenter constructor. The static create
 * method is the only way to build the factory, because the constructor is private.
 */
package ru.yandex.yandexbus.inhouse.transport2maps.showcase.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.mapsforward.experiment.MapsForwardShowcaseExperiment;
import ru.yandex.yandexbus.inhouse.navigation.ScreenChangesNotifier;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;

public final class ShowcaseCardPresenter_Factory implements Factory {
    private final Provider<BackNotificationService> backNotificationService;
    private final Provider<ShowcaseCardService> cardService;
    private final Provider<Transport2MapsShowcaseAnalytics> analytics;
    private final Provider<ShowcaseCardNavigator> navigator;
    private final Provider<MapsForwardShowcaseExperiment> mapsForwardExperiment;
    private final Provider<ScreenChangesNotifier> screenChangesNotifier;
    private final Provider<StatusBarController> statusBarController;

    /**
     * The parameter order (navigator, back notifications, analytics, screen changes, status bar,
     * card service, experiment) differs from the field order. Every parameter has a distinct type,
     * so a wrong pairing fails to compile rather than wiring the wrong dependency.
     */
    private ShowcaseCardPresenter_Factory(Provider<ShowcaseCardNavigator> provider, Provider<BackNotificationService> provider2, Provider<Transport2MapsShowcaseAnalytics> provider3, Provider<ScreenChangesNotifier> provider4, Provider<StatusBarController> provider5, Provider<ShowcaseCardService> provider6, Provider<MapsForwardShowcaseExperiment> provider7) {
        this.navigator = provider;
        this.backNotificationService = provider2;
        this.analytics = provider3;
        this.screenChangesNotifier = provider4;
        this.statusBarController = provider5;
        this.cardService = provider6;
        this.mapsForwardExperiment = provider7;
    }

    public static ShowcaseCardPresenter_Factory create(Provider<ShowcaseCardNavigator> provider, Provider<BackNotificationService> provider2, Provider<Transport2MapsShowcaseAnalytics> provider3, Provider<ScreenChangesNotifier> provider4, Provider<StatusBarController> provider5, Provider<ShowcaseCardService> provider6, Provider<MapsForwardShowcaseExperiment> provider7) {
        return new ShowcaseCardPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        // Arguments follow the presenter constructor's order, not the field order. Nothing is
        // cached, so each get resolves all seven dependencies again and returns a new presenter.
        return new ShowcaseCardPresenter(this.navigator.get(), this.backNotificationService.get(), this.analytics.get(), this.screenChangesNotifier.get(), this.statusBarController.get(), this.cardService.get(), this.mapsForwardExperiment.get());
    }
}
