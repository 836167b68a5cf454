/*
 * Builds RoadEventAddRepository instances from five providers: the Android Context, the MapKit
 * RoadEventsManager, the CameraController, the SettingsService and the AwardService. newInstance
 * reads each provider once per call, in that order, and passes the values straight to the
 * repository constructor. get() forwards to newInstance, and create is a static shortcut for the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.road.events.add;

import android.content.Context;

import com.yandex.mapkit.road_events.RoadEventsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.award.AwardService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public final class RoadEventAddRepository_Factory implements Factory {
   private final Provider<Context> contextProvider;
   private final Provider<RoadEventsManager> roadEventsManagerProvider;
   private final Provider<CameraController> controllerProvider;
   private final Provider<SettingsService> settingsServiceProvider;
   private final Provider<AwardService> awardServiceProvider;

    /**
     * Declared with the raw Object type of Factory; since it delegates to newInstance, nothing is
     * cached and each call yields a new repository.
     */
    @Override
    public Object get() {
        return newInstance();
    }

   /**
    * Providers are only checked for null when assertions are enabled; a null one otherwise
    * surfaces as a NullPointerException the first time newInstance runs.
    */
   public RoadEventAddRepository_Factory(Provider<Context> contextProvider, Provider<RoadEventsManager> roadEventsManagerProvider, Provider<CameraController> controllerProvider, Provider<SettingsService> settingsServiceProvider, Provider<AwardService> awardServiceProvider) {
      assert contextProvider != null;

      this.contextProvider = contextProvider;
      assert roadEventsManagerProvider != null;

      this.roadEventsManagerProvider = roadEventsManagerProvider;
      assert controllerProvider != null;

      this.controllerProvider = controllerProvider;
      assert settingsServiceProvider != null;

      this.settingsServiceProvider = settingsServiceProvider;
      assert awardServiceProvider != null;

      this.awardServiceProvider = awardServiceProvider;
   }

   public RoadEventAddRepository newInstance() {
      return new RoadEventAddRepository(this.contextProvider.get(), this.roadEventsManagerProvider.get(), this.controllerProvider.get(), this.settingsServiceProvider.get(), this.awardServiceProvider.get());
   }

   /**
    * Returns the typed Factory view of the same object, so callers can get a
    * RoadEventAddRepository without a cast.
    */
   public static Factory<RoadEventAddRepository> create(Provider<Context> contextProvider, Provider<RoadEventsManager> roadEventsManagerProvider, Provider<CameraController> controllerProvider, Provider<SettingsService> settingsServiceProvider, Provider<AwardService> awardServiceProvider) {
      return new RoadEventAddRepository_Factory(contextProvider, roadEventsManagerProvider, controllerProvider, settingsServiceProvider, awardServiceProvider);
   }
}
