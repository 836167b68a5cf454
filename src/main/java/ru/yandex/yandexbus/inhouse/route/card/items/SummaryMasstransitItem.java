/*
 * Abstract transit summary item whose create method builds the value class that null-checks the
 * route, RouteCitiesInfo and arrival time. getRouteModel satisfies BaseMasstransitRouteItem by
 * returning getRoute, so both names yield the same route object.
 */
package ru.yandex.yandexbus.inhouse.route.card.items;

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.model.BaseMasstransitRouteItem;
import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime;

public abstract class SummaryMasstransitItem implements BaseMasstransitRouteItem {

    public static SummaryMasstransitItem create(final MasstransitRouteModel route, final RouteCitiesInfo undergroundIconExtractor, final DateTime arrivalTime) {
        return new AutoValue_SummaryMasstransitItem(route, undergroundIconExtractor, arrivalTime);
    }

    public abstract MasstransitRouteModel getRoute();

    @Override
    public MasstransitRouteModel getRouteModel() {
        return getRoute();
    }

    public abstract DateTime getArrivalTime();
}
