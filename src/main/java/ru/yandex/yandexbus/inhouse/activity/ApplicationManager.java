/*
 * Declares the app-wide access point. It lets callers register and remove listeners for
 * application state changes. It also exposes getters for shared services: features, data sync,
 * transit data, country detection and country provision, request dispatch, auth and awards.
 * Implementations decide how each service is created and whether calls return the same instance.
 */
package ru.yandex.yandexbus.inhouse.activity;

import ru.yandex.maps.toolkit.datasync.binding.DataSyncManager;
import ru.yandex.yandexbus.inhouse.AppStateNotifier;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.service.auth.AuthService;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryDetector;
import ru.yandex.yandexbus.inhouse.service.location.country.CountryProvider;
import ru.yandex.yandexbus.inhouse.service.masstransit.MasstransitService;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public interface ApplicationManager {

    public void addListener(AppStateNotifier.Listener listener);

    public void removeListener(AppStateNotifier.Listener listener);

    public FeatureManager getFeatureManager();

    public DataSyncManager getDataSyncManager();

    public MasstransitService getMasstransitService();

    public CountryDetector getCountryDetector();

    public CountryProvider getCountryProvider();

    public RequestDispatcher getRequestDispatcher();

    public AuthService getAuthService();

    public AwardService getAwardService();
}
