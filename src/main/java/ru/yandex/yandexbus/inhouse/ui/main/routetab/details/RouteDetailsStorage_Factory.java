/*
 * Builds a RouteDetailsStorage from a file storage and two MapKit route serializers, one for mass
 * transit routes and one for driving routes, each pulled from its provider on every get call.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details;

import com.yandex.mapkit.directions.driving.RouteSerializer;
import com.yandex.mapkit.transport.masstransit.MasstransitRouteSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.yandexbus.inhouse.storage.FileStorage;

public final class RouteDetailsStorage_Factory implements Factory<RouteDetailsStorage> {
    private final Provider<FileStorage> fileStorage;
    private final Provider<MasstransitRouteSerializer> masstransitRouteSerializer;
    private final Provider<RouteSerializer> routeSerializer;

    /**
     * Order is file storage, mass transit serializer, driving serializer, matching both create and
     * the constructor call in get.
     */
    private RouteDetailsStorage_Factory(Provider<FileStorage> provider, Provider<MasstransitRouteSerializer> provider2, Provider<RouteSerializer> provider3) {
        this.fileStorage = provider;
        this.masstransitRouteSerializer = provider2;
        this.routeSerializer = provider3;
    }

    @Override
    public final RouteDetailsStorage get() {
        // The two serializer types differ, so swapping them would not compile.
        return new RouteDetailsStorage(this.fileStorage.get(), this.masstransitRouteSerializer.get(), this.routeSerializer.get());
    }

    public static RouteDetailsStorage_Factory create(Provider<FileStorage> provider, Provider<MasstransitRouteSerializer> provider2, Provider<RouteSerializer> provider3) {
        return new RouteDetailsStorage_Factory(provider, provider2, provider3);
    }
}
