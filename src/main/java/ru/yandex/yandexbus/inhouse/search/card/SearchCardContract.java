/*
 * Defines the interfaces that connect the search card's presenter, view and navigator. The view
 * takes display calls (a GeoModel, a loading state, a result) and also emits streams of
 * SearchResultMetadata that the presenter can subscribe to. The navigator opens route variants or
 * route details between two points.
 */
package ru.yandex.yandexbus.inhouse.search.card;

import ru.yandex.yandexbus.inhouse.model.GeoModel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.mvp.BasePresenter;
import ru.yandex.yandexbus.inhouse.repos.TimeLimitation;
import ru.yandex.yandexbus.inhouse.route.routesetup.RouteVariants;

import rx.Observable;

public interface SearchCardContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View {
        void showGeoModel(GeoModel geoModel);

        void showLoading();

        Observable<SearchResultMetadata> observeResultRequests();

        Observable<SearchResultMetadata> observeSelectedResult();

        void showResult(SearchResultMetadata result);
    }

    interface Navigator {

        void openRouteVariants(RoutePoint from, RoutePoint to,
                RouteVariants variants);

        /**
         * Takes the same points and variants as openRouteVariants, plus a chosen RouteModel and a
         * TimeLimitation.
         */
        void openRouteDetails(RoutePoint from, RoutePoint to,
                RouteVariants variants, RouteModel routeModel,
                TimeLimitation timeLimitation);

    }
}
