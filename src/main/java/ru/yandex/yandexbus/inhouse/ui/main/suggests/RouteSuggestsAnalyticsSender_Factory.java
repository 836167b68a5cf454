/*
 * Builds RouteSuggestsAnalyticsSender instances from a UserManager provider and a
 * TaxiAppAvailabilityChecker provider. create() captures both, and get() resolves them on each
 * call.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.ui.main.routetab.details.TaxiAppAvailabilityChecker;

public final class RouteSuggestsAnalyticsSender_Factory
        implements Factory<RouteSuggestsAnalyticsSender> {
    private final Provider<UserManager> userManagerProvider;
    private final Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider;

    private RouteSuggestsAnalyticsSender_Factory(Provider<UserManager> userManagerProvider,
                                                 Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.taxiAppAvailabilityCheckerProvider = taxiAppAvailabilityCheckerProvider;
    }

    @Override
    public RouteSuggestsAnalyticsSender get() {
        // Both dependencies are requested in constructor order every time, and a new sender is
        // returned per call. Any sharing of the user manager or checker across senders comes only
        // from how the providers are scoped.
        return new RouteSuggestsAnalyticsSender(userManagerProvider.get(), taxiAppAvailabilityCheckerProvider.get());
    }

    public static RouteSuggestsAnalyticsSender_Factory create(Provider<UserManager> userManagerProvider,
                                                              Provider<TaxiAppAvailabilityChecker> taxiAppAvailabilityCheckerProvider) {
        return new RouteSuggestsAnalyticsSender_Factory(userManagerProvider, taxiAppAvailabilityCheckerProvider);
    }
}
