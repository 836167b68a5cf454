/*
 * Builds a RouteCardPresenter from sixteen dependencies, each held as a provider and resolved only
 * inside get(). create() is the only way to obtain the factory, since its constructor is private;
 * it stores the providers without calling them, so nothing is resolved before the first get().
 * Each get() then asks every provider for its value in turn and passes the results to a new
 * presenter.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details.card;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.common.cards.CardStateListener;
import ru.yandex.yandexbus.inhouse.domain.route.RouteBookmarkRepository;
import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;
import ru.yandex.yandexbus.inhouse.service.BackNotificationService;
import ru.yandex.yandexbus.inhouse.service.alarm.GuidanceAlarmController;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.service.settings.TransportSettings;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarController;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.MapProxyWrapper;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RatedRoutesRepository;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsArgumentsHolder;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsNavigator;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.RouteDetailsSettingsStorage;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker;

public final class RouteCardPresenter_Factory implements Factory {
    /**
     * Providers are kept instead of values so that each get() takes whatever its provider returns
     * at that moment, which may be a shared or a new object depending on that provider.
     */
    private final Provider<RouteDetailsNavigator> navigatorProvider;

    private final Provider<MapProxyWrapper> mapProxyWrapperProvider;

    private final Provider<RouteDetailsArgumentsHolder> argumentsHolderProvider;

    private final Provider<RouteBookmarkRepository> bookmarkRepositoryProvider;

    private final Provider<UserManager> userManagerProvider;

    private final Provider<RatedRoutesRepository> ratedRoutesRepositoryProvider;

    private final Provider<SettingsService> settingsServiceProvider;

    private final Provider<CardStateListener> cardStateListenerProvider;

    /**
     * Supplies the same interactor type that RouteDetailsCardInteractor_Factory in this package
     * builds from masstransit, system-settings and alarm-settings sources.
     */
    private final Provider<RouteDetailsCardInteractor> cardInteractorProvider;

    private final Provider<PermissionHelper> permissionHelperProvider;

    private final Provider<BackNotificationService> backNotificationServiceProvider;

    private final Provider<StatusBarController> statusBarControllerProvider;

    private final Provider<GuidanceAlarmController> guidanceAlarmControllerProvider;

    /**
     * Supplies the checker type that TaxiAppAvailabilityChecker_Factory builds from a Context and
     * a TaxiManager.
     */
    private final Provider<TaxiAppAvailabilityChecker> taxiAvailabilityCheckerProvider;

    private final Provider<TransportSettings> transportSettingsProvider;

    private final Provider<RouteDetailsSettingsStorage> settingsStorageProvider;

    /**
     * The sixteen parameters map by position to the fields of the same type, and no provider is
     * called here.
     */
    private RouteCardPresenter_Factory(Provider<RouteDetailsNavigator> provider,
                                       Provider<MapProxyWrapper> provider2,
                                       Provider<RouteDetailsArgumentsHolder> provider3,
                                       Provider<RouteBookmarkRepository> provider4,
                                       Provider<UserManager> provider5,
                                       Provider<RatedRoutesRepository> provider6,
                                       Provider<SettingsService> provider7,
                                       Provider<CardStateListener> provider8,
                                       Provider<RouteDetailsCardInteractor> provider9,
                                       Provider<PermissionHelper> provider10,
                                       Provider<BackNotificationService> provider11,
                                       Provider<StatusBarController> provider12,
                                       Provider<GuidanceAlarmController> provider13,
                                       Provider<TaxiAppAvailabilityChecker> provider14,
                                       Provider<TransportSettings> provider15,
                                       Provider<RouteDetailsSettingsStorage> provider16) {
        this.navigatorProvider = provider;
        this.mapProxyWrapperProvider = provider2;
        this.argumentsHolderProvider = provider3;
        this.bookmarkRepositoryProvider = provider4;
        this.userManagerProvider = provider5;
        this.ratedRoutesRepositoryProvider = provider6;
        this.settingsServiceProvider = provider7;
        this.cardStateListenerProvider = provider8;
        this.cardInteractorProvider = provider9;
        this.permissionHelperProvider = provider10;
        this.backNotificationServiceProvider = provider11;
        this.statusBarControllerProvider = provider12;
        this.guidanceAlarmControllerProvider = provider13;
        this.taxiAvailabilityCheckerProvider = provider14;
        this.transportSettingsProvider = provider15;
        this.settingsStorageProvider = provider16;
    }

    /**
     * Static entry point that forwards the sixteen providers unchanged to the private constructor.
     */
    public static RouteCardPresenter_Factory create(Provider<RouteDetailsNavigator> provider,
                                                    Provider<MapProxyWrapper> provider2,
                                                    Provider<RouteDetailsArgumentsHolder> provider3,
                                                    Provider<RouteBookmarkRepository> provider4,
                                                    Provider<UserManager> provider5,
                                                    Provider<RatedRoutesRepository> provider6,
                                                    Provider<SettingsService> provider7,
                                                    Provider<CardStateListener> provider8,
                                                    Provider<RouteDetailsCardInteractor> provider9,
                                                    Provider<PermissionHelper> provider10,
                                                    Provider<BackNotificationService> provider11,
                                                    Provider<StatusBarController> provider12,
                                                    Provider<GuidanceAlarmController> provider13,
                                                    Provider<TaxiAppAvailabilityChecker> provider14,
                                                    Provider<TransportSettings> provider15,
                                                    Provider<RouteDetailsSettingsStorage> provider16) {
        // Every parameter has its own Provider type, so passing two providers in swapped order
        // fails to compile rather than wiring the wrong dependency.
        return new RouteCardPresenter_Factory(provider, provider2, provider3, provider4, provider5,
                provider6, provider7, provider8, provider9, provider10, provider11,
                provider12, provider13, provider14, provider15, provider16);
    }

    /**
     * Returns Object because Factory is implemented as a raw type; callers that need a
     * RouteCardPresenter must cast the result.
     */
    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so providers are queried in field order,
        // navigator first and settings storage last; if any provider throws, those already
        // resolved are dropped and no presenter is built.
        return new RouteCardPresenter(
                navigatorProvider.get(),
                mapProxyWrapperProvider.get(),
                argumentsHolderProvider.get(),
                bookmarkRepositoryProvider.get(),
                userManagerProvider.get(),
                ratedRoutesRepositoryProvider.get(),
                settingsServiceProvider.get(),
                cardStateListenerProvider.get(),
                cardInteractorProvider.get(),
                permissionHelperProvider.get(),
                backNotificationServiceProvider.get(),
                statusBarControllerProvider.get(),
                guidanceAlarmControllerProvider.get(),
                taxiAvailabilityCheckerProvider.get(),
                transportSettingsProvider.get(),
                settingsStorageProvider.get());
    }
}
