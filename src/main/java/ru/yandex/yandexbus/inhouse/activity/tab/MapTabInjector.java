/*
 * Describes the map tab's dependency graph: a Component combining the map screens' injectors and a
 * Dagger module that builds shared map objects. The module first gets a MapProxy from the
 * MapController for the MAIN scope, and every layer provider then takes that proxy. Each layer is
 * either a named layer the proxy already holds, or a fresh layer from createLayer whose order is
 * set to a LayersOrder ordinal. The module also builds search state and a query manager from the
 * search, camera, location and feature services.
 */
package ru.yandex.yandexbus.inhouse.activity.tab;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Provides;

import ru.yandex.yandexbus.inhouse.LayersOrder;
import ru.yandex.yandexbus.inhouse.carsharing.card.CarsharingCardFragment;
import ru.yandex.yandexbus.inhouse.carsharing.layer.CarsharingLayer;
import ru.yandex.yandexbus.inhouse.favorites.FavoritesInjector;
import ru.yandex.yandexbus.inhouse.favorites.map.TransportFilterMapService;
import ru.yandex.yandexbus.inhouse.favorites.transport.FavoriteTransportInjector;
import ru.yandex.yandexbus.inhouse.feature.FeatureManager;
import ru.yandex.yandexbus.inhouse.map.MapController;
import ru.yandex.yandexbus.inhouse.map.MapObjectLayer;
import ru.yandex.yandexbus.inhouse.map.MapProxy;
import ru.yandex.yandexbus.inhouse.map.MapScope;
import ru.yandex.yandexbus.inhouse.map.NamedMapObjectLayers;
import ru.yandex.yandexbus.inhouse.map.PlacemarkExtras;
import ru.yandex.yandexbus.inhouse.mapcontextmenu.card.MapContextMenuInjector;
import ru.yandex.yandexbus.inhouse.navbar.roots.map.MapRootInjector;
import ru.yandex.yandexbus.inhouse.place.PlaceLayer;
import ru.yandex.yandexbus.inhouse.place.card.PlaceCardInjector;
import ru.yandex.yandexbus.inhouse.repos.FavoriteTransportRepository;
import ru.yandex.yandexbus.inhouse.road.events.add.RoadEventAddInjector;
import ru.yandex.yandexbus.inhouse.road.events.card.RoadEventCardInjector;
import ru.yandex.yandexbus.inhouse.search.SharedSearchState;
import ru.yandex.yandexbus.inhouse.search.card.SearchCardInjector;
import ru.yandex.yandexbus.inhouse.search.layer.SearchLayer;
import ru.yandex.yandexbus.inhouse.search.list.SearchListInjector;
import ru.yandex.yandexbus.inhouse.search.service.SearchQueryManager;
import ru.yandex.yandexbus.inhouse.search.suggest.SearchSuggestInjector;
import ru.yandex.yandexbus.inhouse.service.location.LocationService;
import ru.yandex.yandexbus.inhouse.service.search.SearchService;
import ru.yandex.yandexbus.inhouse.service.settings.SettingsService;
import ru.yandex.yandexbus.inhouse.stop.card.StopCardFragment;
import ru.yandex.yandexbus.inhouse.stop.layer.StopLayers;
import ru.yandex.yandexbus.inhouse.transport.card.TransportCardInjector;
import ru.yandex.yandexbus.inhouse.transport.layer.TransportLayer;
import ru.yandex.yandexbus.inhouse.utils.map.CameraController;
import ru.yandex.yandexbus.inhouse.velobike.card.VelobikeCardInjector;
import ru.yandex.yandexbus.inhouse.velobike.layer.VelobikeLayer;

public interface MapTabInjector {

    /**
     * Combines fourteen injector interfaces covering the map root, cards, favorites, search and
     * road event screens.
     */
    interface Component extends
            CarsharingCardFragment.Injectors,
            FavoritesInjector,
            FavoriteTransportInjector,
            MapContextMenuInjector,
            MapRootInjector,
            PlaceCardInjector,
            RoadEventAddInjector,
            RoadEventCardInjector,
            SearchCardInjector,
            SearchListInjector,
            SearchSuggestInjector,
            StopCardFragment.Injectors,
            TransportCardInjector,
            VelobikeCardInjector {
    }

    /**
     * Returns the map tab's component.
     */
    Component component();

    /**
     * Every provider is static, so the factories call these methods directly through the class
     * rather than through the module instance they hold.
     */
    @dagger.Module
    class Module {
        @Provides
        static MapProxy createMapProxy(final MapController mapController) {
            // No scope annotation is present, so the factory calls this on each request; whether
            // callers share one proxy depends on what mapProxy returns for the same scope.
            return mapController.mapProxy(MapScope.MAIN);
        }

        @Provides
        static SharedSearchState createSharedSearchState() {
            // With no scope annotation, Dagger builds a separate SharedSearchState for each
            // request.
            return new SharedSearchState();
        }

        @Provides
        static SearchQueryManager createSearchQueryManager(@NonNull final SearchService searchService,
                                                           @NonNull final CameraController cameraController,
                                                           @NonNull final LocationService locationService,
                                                           @NonNull final FeatureManager featureManager) {
            // Only forwards the four services into the constructor; nothing here checks them, and
            // the @NonNull marks are annotations only.
            return new SearchQueryManager(searchService, cameraController, locationService, featureManager);
        }

        @Provides
        static StopLayers createStopLayers(@NonNull final Context context,
                                           @NonNull final MapProxy mapProxy) {
            final MapObjectLayer<PlacemarkExtras> favoritesLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.FAVORITE_STOPS);
            final MapObjectLayer<PlacemarkExtras> favoriteSelectedLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.FAVORITE_STOP_SELECTED);
            final MapObjectLayer<PlacemarkExtras> routeStopsLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.LINE_STOPS);
            final MapObjectLayer<PlacemarkExtras> routeStopSelectedLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.LINE_STOP_SELECTED);

            // All four layers have the same type, so the compiler cannot catch swapped arguments;
            // the order must match the StopLayers constructor: favorites, selected favorite, route
            // stops, selected route stop.
            return new StopLayers(context, favoritesLayer, favoriteSelectedLayer, routeStopsLayer, routeStopSelectedLayer);
        }

        @Provides
        static TransportLayer createTransportLayer(@NonNull final Context context,
                                                   @NonNull final MapProxy mapProxy) {
            // The layer is created fresh, so its draw order is set explicitly from LayersOrder.
            final MapObjectLayer<PlacemarkExtras> layer = mapProxy.createLayer();
            layer.setOrder(LayersOrder.TRANSPORT.ordinal());
            // The transport layer also receives the raw map through mapProxy.mapHolder, unlike the
            // other layers built here.
            return new TransportLayer(context, layer, mapProxy.mapHolder.map);
        }

        @Provides
        static VelobikeLayer createVelobikeLayer(@NonNull final Context context,
                                                 @NonNull final MapProxy mapProxy) {
            // Each call creates a new layer; in the current enum order it gets 2, carsharing gets
            // 3 and transport gets 4.
            final MapObjectLayer<PlacemarkExtras> layer = mapProxy.createLayer();
            layer.setOrder(LayersOrder.VELOBIKE.ordinal());
            // Selected bikes go to a separate named layer, and this method sets no order for it.
            final MapObjectLayer<PlacemarkExtras> selectedLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.VELOBIKE_SELECTED);
            return new VelobikeLayer(context, layer, selectedLayer);
        }

        @Provides
        static CarsharingLayer createCarsharingLayer(@NonNull final Context context,
                                                     @NonNull final MapProxy mapProxy) {
            // Same pattern as velobike: a fresh layer with the CARSHARING ordinal for all cars,
            // plus a named layer for the selected car.
            final MapObjectLayer<PlacemarkExtras> layer = mapProxy.createLayer();
            layer.setOrder(LayersOrder.CARSHARING.ordinal());
            final MapObjectLayer<PlacemarkExtras> selectedLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.CARSHARING_SELECTED);

            return new CarsharingLayer(context, layer, selectedLayer);
        }

        @Provides
        static SearchLayer createSearchLayer(@NonNull final Context context,
                                             @NonNull final MapProxy mapProxy) {
            // Both layers come from the proxy's named set, so no order is set here; they keep
            // whatever order those named layers already have.
            final MapObjectLayer<PlacemarkExtras> layer = mapProxy.layer(NamedMapObjectLayers.LayerName.SEARCH_RESULTS);
            final MapObjectLayer<PlacemarkExtras> selectedLayer = mapProxy.layer(NamedMapObjectLayers.LayerName.SEARCH_RESULT_SELECTED);
            return new SearchLayer(context, layer, selectedLayer);
        }

        @Provides
        static PlaceLayer createPlaceLayer(@NonNull final Context context,
                                           @NonNull final MapProxy mapProxy) {
            // Same as search: two existing named layers, one for places and one for the selected
            // place, with no order set here.
            return new PlaceLayer(context,
                    mapProxy.layer(NamedMapObjectLayers.LayerName.PLACES),
                    mapProxy.layer(NamedMapObjectLayers.LayerName.PLACE_SELECTED));
        }

        @Provides
        static TransportFilterMapService createTransportFilterMapService(final MapProxy mapProxy,
                                                                         final FavoriteTransportRepository repo,
                                                                         final SettingsService settingsService) {
            // Builds a new service from the proxy, the favorite transport repository and settings
            // on each request; these parameters carry no @NonNull marks.
            return new TransportFilterMapService(mapProxy, repo, settingsService);
        }
    }
}
