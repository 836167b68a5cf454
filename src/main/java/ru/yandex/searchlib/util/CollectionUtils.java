/*
 * A null-safe emptiness check: null and an empty collection both count as empty.
 */
package ru.yandex.searchlib.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(final Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
