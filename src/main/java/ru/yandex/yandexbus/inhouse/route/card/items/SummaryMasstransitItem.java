package ru.yandex.yandexbus.inhouse.route.card.items;

import com.yandex.mapkit.geometry.Point;

import org.joda.time.DateTime;

import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;
import ru.yandex.yandexbus.inhouse.route.model.BaseMasstransitRouteItem;

import rx.functions.Func1;

/**
 * The only way to get an instance is create(), which rejects null arguments.
 */
public abstract class SummaryMasstransitItem implements BaseMasstransitRouteItem {

    /**
     * Throws NullPointerException if any argument is null.
     */
    public static SummaryMasstransitItem create(final MasstransitRouteModel route, final Func1<Point, Integer> undergroundIconExtractor, final DateTime arrivalTime) {
        return new AutoValue_SummaryMasstransitItem(route, undergroundIconExtractor, arrivalTime);
    }

    public abstract DateTime getArrivalTime();
}
