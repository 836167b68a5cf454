/*
 * Builds RoadEventCardRepository instances from five providers: the Android Context, the GeoModel,
 * the UserManager, the MapKit RoadEventsManager and the AdvertiserFactory. Every newInstance call
 * reads each provider once, in that order, and hands the values to the repository constructor, so
 * the factory itself keeps no repository. get() forwards to newInstance, and create wraps the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.road.events.card;

import android.content.Context;

import com.yandex.mapkit.road_events.RoadEventsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.ads.AdvertiserFactory;
import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.service.auth.UserManager;

public final class RoadEventCardRepository_Factory implements Factory {
   private final Provider<Context> contextProvider;
   private final Provider<GeoModel> geoModelProvider;
   /**
    * Yields a UserManager, which is passed as the repository's third constructor argument.
    */
   private final Provider<UserManager> authServiceProvider;
   private final Provider<RoadEventsManager> roadEventsManagerProvider;
   private final Provider<AdvertiserFactory> advertiserFactoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

   /**
    * Null providers are rejected only when assertions are enabled; otherwise the failure is
    * deferred to the first newInstance call.
    */
   public RoadEventCardRepository_Factory(Provider<Context> contextProvider, Provider<GeoModel> geoModelProvider, Provider<UserManager> authServiceProvider, Provider<RoadEventsManager> roadEventsManagerProvider, Provider<AdvertiserFactory> advertiserFactoryProvider) {
      assert contextProvider != null;

      this.contextProvider = contextProvider;
      assert geoModelProvider != null;

      this.geoModelProvider = geoModelProvider;
      assert authServiceProvider != null;

      this.authServiceProvider = authServiceProvider;
      assert roadEventsManagerProvider != null;

      this.roadEventsManagerProvider = roadEventsManagerProvider;
      assert advertiserFactoryProvider != null;

      this.advertiserFactoryProvider = advertiserFactoryProvider;
   }

   public RoadEventCardRepository newInstance() {
      return new RoadEventCardRepository(this.contextProvider.get(), this.geoModelProvider.get(), this.authServiceProvider.get(), this.roadEventsManagerProvider.get(), this.advertiserFactoryProvider.get());
   }

   /**
    * Returns the same object typed as a Factory of RoadEventCardRepository, so callers need no
    * cast from the raw get().
    */
   public static Factory<RoadEventCardRepository> create(Provider<Context> contextProvider, Provider<GeoModel> geoModelProvider, Provider<UserManager> authServiceProvider, Provider<RoadEventsManager> roadEventsManagerProvider, Provider<AdvertiserFactory> advertiserFactoryProvider) {
      return new RoadEventCardRepository_Factory(contextProvider, geoModelProvider, authServiceProvider, roadEventsManagerProvider, advertiserFactoryProvider);
   }
}
