/*
 * Immutable value pairing a pedestrian route with a Joda DateTime arrival time, the concrete form
 * of SummaryPedestrianItem. Both constructor arguments must be non-null, which lets equals,
 * hashCode and toString use the fields directly.
 */
package ru.yandex.yandexbus.inhouse.route.card.items;

import org.joda.time.DateTime;

import ru.yandex.yandexbus.inhouse.model.route.PedestrianRouteModel;

final class AutoValue_SummaryPedestrianItem extends SummaryPedestrianItem {

    private final PedestrianRouteModel route;
    private final DateTime arrivalTime;

    AutoValue_SummaryPedestrianItem(
            PedestrianRouteModel route,
            DateTime arrivalTime) {
        if (route == null) {
            throw new NullPointerException("Null route");
        }
        this.route = route;
        if (arrivalTime == null) {
            throw new NullPointerException("Null arrivalTime");
        }
        this.arrivalTime = arrivalTime;
    }

    @Override
    public PedestrianRouteModel getRoute() {
        return route;
    }

    @Override
    public DateTime getArrivalTime() {
        return arrivalTime;
    }

    @Override
    public String toString() {
        return "SummaryPedestrianItem{"
                + "route=" + route + ", "
                + "arrivalTime=" + arrivalTime
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SummaryPedestrianItem with an equal route and an equal arrival time, read through
        // its getters, counts as equal.
        if (o instanceof SummaryPedestrianItem) {
            SummaryPedestrianItem that = (SummaryPedestrianItem) o;
            return (this.route.equals(that.getRoute()))
                    && (this.arrivalTime.equals(that.getArrivalTime()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mix as the transit item: start at 1 and multiply by 1000003 before XORing in each
        // field hash, with overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.route.hashCode();
        h *= 1000003;
        h ^= this.arrivalTime.hashCode();
        return h;
    }

}
