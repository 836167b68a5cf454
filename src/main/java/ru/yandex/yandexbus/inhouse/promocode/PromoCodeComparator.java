/*
 * Sorts PromoCodeInfo items by their state's priority, then by the promo code's own priority,
 * highest first. The class serves both as a Comparator and as an Rx Func2, and both paths share
 * one comparison.
 */
package ru.yandex.yandexbus.inhouse.promocode;

import java.io.Serializable;
import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.promocode.repo.PromoCode;

import rx.functions.Func2;

final class PromoCodeComparator implements Serializable, Comparator, Func2 {

    private final boolean reversed;

    public static PromoCodeComparator create() {
        return new PromoCodeComparator();
    }

    private PromoCodeComparator() {
        // reversed is always false here, so compareCodes always negates the rank comparison,
        // giving descending order.
        reversed = false;
    }

    @Override
    public final Object call(Object lhs, Object rhs) {
        return compareCodes((PromoCodeInfo) lhs, (PromoCodeInfo) rhs);
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return compareCodes((PromoCodeInfo) lhs, (PromoCodeInfo) rhs);
    }

    private int compareCodes(PromoCodeInfo lhs, PromoCodeInfo rhs) {
        if (reversed) {
            return compareByRank(lhs, rhs);
        } else {
            // Negating is safe because Integer.compare returns only -1, 0 or 1, never
            // Integer.MIN_VALUE.
            return -compareByRank(lhs, rhs);
        }
    }

    private static int compareByRank(PromoCodeInfo lhs, PromoCodeInfo rhs) {
        // Example: NEW (MAX_VALUE) against VISITED (0) gives 1; after negation that is -1, so NEW
        // items come first.
        int compare = Integer.compare(lhs.getState().priority, rhs.getState().priority);
        if (compare != 0) {
            return compare;
        }

        return Integer.compare(getHashOrMin(lhs.getPromoCode()), getHashOrMin(rhs.getPromoCode()));
    }

    private static int getHashOrMin(PromoCode promoCode) {
        Integer priority = promoCode.getPriority();
        // A null priority maps to Integer.MIN_VALUE, so within the same state those codes sort
        // after codes that have a priority.
        return priority != null ? priority : Integer.MIN_VALUE;
    }
}
