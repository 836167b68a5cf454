/*
 * Builds AlarmPresenter instances for Dagger: each get or createPresenter call pulls one value
 * from each of six providers, passes them to the AlarmPresenter constructor in a fixed order, then
 * runs the members injector on the new object before returning it. The factory holds only the
 * injector and the providers, so it keeps no presenter between calls, and whether presenters share
 * dependencies depends on what those providers return. Instances come from the static create
 * method or the public constructor, which take the same seven arguments.
 */
package ru.yandex.yandexbus.inhouse.guidance.alarm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.debug.guidance.AlarmLogger;
import ru.yandex.yandexbus.inhouse.service.location.GpsEventsRepo;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.GoogleGeofencingProvider;
import ru.yandex.yandexbus.inhouse.guidance.geofencing.MapkitGeofencingProvider;
import ru.yandex.yandexbus.inhouse.service.award.AwardService;

public final class AlarmPresenter_Factory implements Factory {
    /**
     * Applied after construction through MembersInjectors.injectMembers, so any field or method
     * injection on AlarmPresenter runs on an already constructed object.
     */
    private final MembersInjector<AlarmPresenter> membersInjector;
    private final Provider<GoogleGeofencingProvider> googleGeofencingProvider;
    private final Provider<MapkitGeofencingProvider> mapkitGeofencingProvider;
    private final Provider<AlarmLogger> alarmLoggerProvider;
    private final Provider<GetHotspotUsecase> getHotspotUsecaseProvider;
    private final Provider<GpsEventsRepo> gpsEventsRepoProvider;
    private final Provider<AwardService> awardServiceProvider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public AlarmPresenter_Factory(MembersInjector<AlarmPresenter> alarmPresenterMembersInjector, Provider<GoogleGeofencingProvider> googleGeofencingProvider, Provider<MapkitGeofencingProvider> mapkitGeofencingProvider, Provider<AlarmLogger> alarmLoggerProvider, Provider<GetHotspotUsecase> getHotspotUsecaseProvider, Provider<GpsEventsRepo> gpsEventsRepoProvider, Provider<AwardService> awardServiceProvider) {
        // Each assert rejects a null argument only when the JVM runs with assertions enabled;
        // otherwise the null is stored and surfaces as a NullPointerException when createPresenter
        // dereferences it.
        assert alarmPresenterMembersInjector != null;
        this.membersInjector = alarmPresenterMembersInjector;
        assert googleGeofencingProvider != null;
        this.googleGeofencingProvider = googleGeofencingProvider;
        assert mapkitGeofencingProvider != null;
        this.mapkitGeofencingProvider = mapkitGeofencingProvider;
        assert alarmLoggerProvider != null;
        this.alarmLoggerProvider = alarmLoggerProvider;
        assert getHotspotUsecaseProvider != null;
        this.getHotspotUsecaseProvider = getHotspotUsecaseProvider;
        assert gpsEventsRepoProvider != null;
        this.gpsEventsRepoProvider = gpsEventsRepoProvider;
        assert awardServiceProvider != null;
        this.awardServiceProvider = awardServiceProvider;
    }

    public AlarmPresenter createPresenter() {
        // Provider order must match the AlarmPresenter constructor parameters: Google geofencing,
        // Mapkit geofencing, alarm logger, hotspot use case, GPS events repo, then award service.
        return MembersInjectors.injectMembers(this.membersInjector, new AlarmPresenter(this.googleGeofencingProvider.get(), this.mapkitGeofencingProvider.get(), this.alarmLoggerProvider.get(), this.getHotspotUsecaseProvider.get(), this.gpsEventsRepoProvider.get(), this.awardServiceProvider.get()));
    }

    /**
     * Static counterpart of the constructor, taking the same seven arguments in the same order and
     * returning the factory typed as Factory<AlarmPresenter>.
     */
    public static Factory<AlarmPresenter> create(MembersInjector<AlarmPresenter> alarmPresenterMembersInjector, Provider<GoogleGeofencingProvider> googleGeofencingProvider, Provider<MapkitGeofencingProvider> mapkitGeofencingProvider, Provider<AlarmLogger> alarmLoggerProvider, Provider<GetHotspotUsecase> getHotspotUsecaseProvider, Provider<GpsEventsRepo> gpsEventsRepoProvider, Provider<AwardService> awardServiceProvider) {
        return new AlarmPresenter_Factory(alarmPresenterMembersInjector, googleGeofencingProvider, mapkitGeofencingProvider, alarmLoggerProvider, getHotspotUsecaseProvider, gpsEventsRepoProvider, awardServiceProvider);
    }
}
