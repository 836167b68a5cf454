/*
 * Builds RouteVariantsRepository instances for dagger. The constructor stores five providers: the
 * masstransit, pedestrian and driving routers, the taxi manager and the bookmark service. Each
 * newInstance call pulls one value from every provider and passes them to the repository
 * constructor. The raw get() just forwards to newInstance, and create is a static shortcut for the
 * constructor.
 */
package ru.yandex.yandexbus.inhouse.repos;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.service.bookmark.BookmarkService;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxDrivingRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxMasstransitRouter;
import ru.yandex.yandexbus.inhouse.service.masstransit.RxPedestrianRouter;
import ru.yandex.yandexbus.inhouse.service.taxi.TaxiManager;

public final class RouteVariantsRepository_Factory implements Factory {
   private final Provider<RxMasstransitRouter> masstransitRouterProvider;
   private final Provider<RxPedestrianRouter> pedestrianRouterProvider;
   private final Provider<RxDrivingRouter> drivingRouterProvider;
   private final Provider<TaxiManager> taxiManagerProvider;
   private final Provider<BookmarkService> bookmarkServiceProvider;

    /**
     * Returns Object because the class implements the raw Factory type; nothing is cached here, so
     * every call builds a new repository.
     */
    @Override
    public Object get() {
        return newInstance();
    }

   /**
    * Each assert only runs when assertions are enabled; otherwise a null provider is stored and
    * surfaces as a NullPointerException at the first newInstance call.
    */
   public RouteVariantsRepository_Factory(Provider<RxMasstransitRouter> masstransitRouterProvider, Provider<RxPedestrianRouter> pedestrianRouterProvider, Provider<RxDrivingRouter> drivingRouterProvider, Provider<TaxiManager> taxiManagerProvider, Provider<BookmarkService> bookmarkServiceProvider) {
      assert masstransitRouterProvider != null;

      this.masstransitRouterProvider = masstransitRouterProvider;
      assert pedestrianRouterProvider != null;

      this.pedestrianRouterProvider = pedestrianRouterProvider;
      assert drivingRouterProvider != null;

      this.drivingRouterProvider = drivingRouterProvider;
      assert taxiManagerProvider != null;

      this.taxiManagerProvider = taxiManagerProvider;
      assert bookmarkServiceProvider != null;

      this.bookmarkServiceProvider = bookmarkServiceProvider;
   }

   /**
    * Arguments are evaluated left to right, so the providers are queried in constructor order on
    * every call.
    */
   public RouteVariantsRepository newInstance() {
      return new RouteVariantsRepository(this.masstransitRouterProvider.get(), this.pedestrianRouterProvider.get(), this.drivingRouterProvider.get(), this.taxiManagerProvider.get(), this.bookmarkServiceProvider.get());
   }

   public static Factory<RouteVariantsRepository> create(Provider<RxMasstransitRouter> masstransitRouterProvider, Provider<RxPedestrianRouter> pedestrianRouterProvider, Provider<RxDrivingRouter> drivingRouterProvider, Provider<TaxiManager> taxiManagerProvider, Provider<BookmarkService> bookmarkServiceProvider) {
      return new RouteVariantsRepository_Factory(masstransitRouterProvider, pedestrianRouterProvider, drivingRouterProvider, taxiManagerProvider, bookmarkServiceProvider);
   }
}
