/*
 * Static helpers that cannot be instantiated; map is an eager loop that builds a new list at once.
 */
package ru.yandex.maps.toolkit.datasync.binding.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

/**
 * Collection helpers of the bindings.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The mapped items, in the collection's order.
     */
    public static <T, R> List<R> map(Collection<? extends T> items, Func1<? super T, ? extends R> mapper) {
        // Sized to the input so the list does not grow; null items throws NullPointerException,
        // and an empty collection gives an empty list.
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            // Mapper results are added as returned, nulls included.
            result.add(mapper.call(item));
        }
        return result;
    }
}
