/*
 * Concrete immutable value holding a transit route, its RouteCitiesInfo and an arrival time, built
 * by SummaryMasstransitItem.create. The constructor rejects every null argument, so the getters
 * never return null and equals, hashCode and toString can dereference the fields without checks.
 * Equality is by value against any SummaryMasstransitItem, comparing the three parts in order
 * through the other object's getters.
 */
package ru.yandex.yandexbus.inhouse.route.card.items;



import ru.yandex.yandexbus.inhouse.model.route.MasstransitRouteModel;

import ru.yandex.yandexbus.inhouse.route.preview.RouteCitiesInfo;
import ru.yandex.yandexbus.inhouse.utils.datetime.DateTime;

final class AutoValue_SummaryMasstransitItem extends SummaryMasstransitItem {

    private final MasstransitRouteModel route;
    private final RouteCitiesInfo undergroundIconExtractor;
    private final DateTime arrivalTime;

    AutoValue_SummaryMasstransitItem(
            MasstransitRouteModel route,
            RouteCitiesInfo undergroundIconExtractor,
            DateTime arrivalTime) {
        // Each argument is checked before its field is stored, and the exception message names
        // which argument was null.
        if (route == null) {
            throw new NullPointerException("Null route");
        }
        this.route = route;
        if (undergroundIconExtractor == null) {
            throw new NullPointerException("Null undergroundIconExtractor");
        }
        this.undergroundIconExtractor = undergroundIconExtractor;
        if (arrivalTime == null) {
            throw new NullPointerException("Null arrivalTime");
        }
        this.arrivalTime = arrivalTime;
    }

    @Override
    public MasstransitRouteModel getRoute() {
        return route;
    }

    @Override
    public RouteCitiesInfo getRouteCitiesInfo() {
        return undergroundIconExtractor;
    }

    @Override
    public DateTime getArrivalTime() {
        return arrivalTime;
    }

    @Override
    public String toString() {
        return "SummaryMasstransitItem{"
                + "route=" + route + ", "
                + "undergroundIconExtractor=" + undergroundIconExtractor + ", "
                + "arrivalTime=" + arrivalTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against the abstract type and reads the other side through its getters, so
        // any SummaryMasstransitItem with equal parts compares equal.
        if (o instanceof SummaryMasstransitItem) {
            SummaryMasstransitItem that = (SummaryMasstransitItem) o;
            return (this.route.equals(that.getRoute()))
                    && (this.undergroundIconExtractor.equals(that.getRouteCitiesInfo()))
                    && (this.arrivalTime.equals(that.getArrivalTime()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three hashes in field order: h goes from 1 to 1000003, is XORed with the route
        // hash, multiplied by 1000003 again, XORed with the next hash, and so on. Int overflow
        // just wraps, and equal objects always give equal results.
        int h = 1;
        h *= 1000003;
        h ^= this.route.hashCode();
        h *= 1000003;
        h ^= this.undergroundIconExtractor.hashCode();
        h *= 1000003;
        h ^= this.arrivalTime.hashCode();
        return h;
    }

}
