/*
 * Static setters that put each dependency straight into a package-visible field of a
 * BusApplication instance. Each setter works on its own, does no checks and overwrites the field's
 * current value, so a null argument is stored as given. All setters the application needs must run
 * before it reads those fields. Three dependencies arrive as Provider wrappers, so the real object
 * is obtained only when get is called on the provider. Identifiers arrive as an Rx Single, which
 * yields its value only when subscribed.
 */
package ru.yandex.yandexbus.inhouse;

import javax.inject.Provider;

import ru.yandex.yandexbus.experiments.ExperimentsManager;
import ru.yandex.yandexbus.inhouse.common.identifiers.Identifiers;
import ru.yandex.yandexbus.inhouse.common.session.LongSessionInfoProvider;
import ru.yandex.yandexbus.inhouse.common.session.SessionStatsCollector;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.notifications.NotificationChannelsSetupManager;
import ru.yandex.yandexbus.inhouse.promocode.PromoCodesRefresher;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.LocationProxy;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;

import rx.Single;

public final class BusApplication_MembersInjector {

    /**
     * All members are static, so an instance holds no state.
     */
    public BusApplication_MembersInjector() {
    }

    /**
     * Stores the Single itself; nothing subscribes to it here.
     */
    public static void injectIdentifiers(BusApplication instance, Single<Identifiers> identifiers) {
        instance.identifiers = identifiers;
    }

    public static void injectSettingsService(BusApplication instance, SettingsService settingsService) {
        instance.settingsService = settingsService;
    }

    public static void injectCountryDetector(BusApplication instance, CountryDetector countryDetector) {
        instance.countryDetector = countryDetector;
    }

    public static void injectFeatureManager(BusApplication instance, FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectExperimentsManager(BusApplication instance, ExperimentsManager experimentsManager) {
        instance.experimentsManager = experimentsManager;
    }

    public static void injectLocationProxy(BusApplication instance, LocationProxy locationProxy) {
        instance.locationProxy = locationProxy;
    }

    public static void injectUserManager(BusApplication instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectPromoCodesRefresher(BusApplication instance, PromoCodesRefresher promoCodesRefresher) {
        instance.promoCodesRefresher = promoCodesRefresher;
    }

    public static void injectServicesContainer(BusApplication instance, ServicesContainer servicesContainer) {
        instance.servicesContainer = servicesContainer;
    }

    /**
     * Only the provider is stored; no manager is obtained until get is called on it.
     */
    public static void injectNotificationChannelsSetupManager(BusApplication instance, Provider<NotificationChannelsSetupManager> notificationChannelsSetupManagerProvider) {
        instance.notificationChannelsSetupManagerProvider = notificationChannelsSetupManagerProvider;
    }

    /**
     * The same deferred pattern: the collector is obtained through get on the stored provider.
     */
    public static void injectSessionStatsCollector(BusApplication instance, Provider<SessionStatsCollector> sessionStatsCollectorProvider) {
        instance.sessionStatsCollectorProvider = sessionStatsCollectorProvider;
    }

    /**
     * Also deferred: the award service comes from get on the stored provider.
     */
    public static void injectAwardService(BusApplication instance, Provider<AwardService> awardServiceProvider) {
        instance.awardServiceProvider = awardServiceProvider;
    }

    /**
     * Unlike the three Provider setters above, this one is given a ready instance.
     */
    public static void injectLongSessionInfoProvider(BusApplication instance, LongSessionInfoProvider longSessionInfoProvider) {
        instance.longSessionInfoProvider = longSessionInfoProvider;
    }
}
