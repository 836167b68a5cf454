/*
 * Orders vehicle items by chaining four checks, where each later check runs only on a tie.
 * Bookmarked items come first. Next comes the taxi rule fixed in the constructor, then the
 * earliest estimation, then the smallest frequency. Items with no estimation or no frequency sort
 * after those that have one.
 */
package ru.yandex.yandexbus.inhouse.overlay.hotspot;

import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.overlay.hotspot.item.TaxiItem;
import ru.yandex.yandexbus.inhouse.overlay.hotspot.item.VehicleItem;

public class ArrivingTimeComparator implements Comparator<VehicleItem> {

    /**
     * Shape of the type rule: a negative result puts the first item earlier, a positive one later,
     * and zero defers to the estimation check.
     */
    interface TypeCompare<T> {
        int compare2(T o1, T o2);
    }

    private final TypeCompare<VehicleItem> typeComparator;

    public ArrivingTimeComparator(boolean taxiUpExperiment) {
        // With the experiment on, a taxi sinks only below a non-taxi that has an estimation;
        // against one without, the two tie and the later checks decide. Otherwise every taxi goes
        // below every non-taxi.
        typeComparator = taxiUpExperiment ?
                (a, b) -> {
                    // a taxi goes below a vehicle that has an estimation
                    if (a instanceof TaxiItem && !(b instanceof TaxiItem) && b.getEstimation() != null) {
                        return 1;
                    } else if (!(a instanceof TaxiItem) && b instanceof TaxiItem && a.getEstimation() != null) {
                        return -1;
                    }
                    return 0;
                } :
                (a, b) -> {
                    if (a instanceof TaxiItem && !(b instanceof TaxiItem)) {
                        return 1;
                    } else if (!(a instanceof TaxiItem) && b instanceof TaxiItem) {
                        return -1;
                    }
                    return 0;
                };
    }

    @Override
    public int compare(VehicleItem left, VehicleItem right) {
        int cmp = compareBookmarked(left, right);
        if (cmp == 0) {
            cmp = compareByType(left, right);
            if (cmp == 0) {
                cmp = compareEstimatedTime(left, right);
                if (cmp == 0) {
                    return compareFrequency(left, right);
                } else {
                    return cmp;
                }
            } else {
                return cmp;
            }
        } else {
            return cmp;
        }
    }

    private int compareBookmarked(VehicleItem left, VehicleItem right) {
        boolean isLeftBookmarked = left.isBookmarked();
        boolean isRightBookmarked = right.isBookmarked();

        if (isLeftBookmarked == isRightBookmarked) {
            return 0;
        } else {
            return isLeftBookmarked ? -1 : 1;
        }
    }

    private int compareByType(VehicleItem left, VehicleItem right) {
        return typeComparator.compare2(left, right);
    }

    private int compareEstimatedTime(VehicleItem a, VehicleItem b) {
        int cmp;

        boolean aHaveEstimated = (a.getEstimation() != null);
        boolean bHaveEstimated = (b.getEstimation() != null);

        if (aHaveEstimated && bHaveEstimated) {
            cmp = a.getEstimation().compareTo(b.getEstimation());
        } else {
            // When one side is missing, the estimated item wins: a estimated and b not gives -1.
            // Two missing estimations tie and fall through to frequency.
            cmp = (aHaveEstimated == bHaveEstimated) ? 0 : (aHaveEstimated ? -1 : 1);
        }

        return cmp;
    }

    private int compareFrequency(VehicleItem a, VehicleItem b) {
        int cmp;

        boolean aHaveFreq = (a.getFrequency() != null);
        boolean bHaveFreq = (b.getFrequency() != null);

        if (aHaveFreq && bHaveFreq) {
            cmp = a.getFrequency().compareTo(b.getFrequency());
        } else {
            // Same rule as for estimations: a known frequency sorts before a missing one, and two
            // missing frequencies stay equal.
            cmp = (aHaveFreq == bHaveFreq) ? 0 : (aHaveFreq ? -1 : 1);
        }
        return cmp;
    }
}
