/*
 * Orders vehicles so that those with arrival estimates come first, sorted by the minutes in their
 * first estimate, and the rest follow, sorted by frequencyValue.
 */
package ru.yandex.yandexbus.inhouse.adapter;

import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.model.Vehicle;
import ru.yandex.yandexbus.inhouse.utils.ui.CardViewWrapper;

public class EstimatedComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareEstimated((Vehicle) lhs, (Vehicle) rhs);
    }

    public int compareEstimated(Vehicle lhs, Vehicle rhs) {

        int lhsMin;
        int rhsMin;

        if (lhs.estimated != null && rhs.estimated != null) {
            lhsMin = CardViewWrapper.parseMinutesLeft(lhs.estimated.get(0));
            rhsMin = CardViewWrapper.parseMinutesLeft(rhs.estimated.get(0));
            return lhsMin < rhsMin ? -1 : lhsMin == rhsMin ? 0 : 1;
        } else if (lhs.estimated == null && rhs.estimated == null) {
            // Neither vehicle has an estimate, so the smaller frequencyValue goes first.
            return lhs.frequencyValue < rhs.frequencyValue ? -1 : lhs.frequencyValue == rhs.frequencyValue ? 0 : 1;
        } else if (lhs.estimated != null && rhs.estimated == null) {
            // Only lhs has an estimate, so it sorts ahead; the remaining case, where only rhs has
            // one, returns 1.
            return -1;
        }

        return 1;
    }
}
