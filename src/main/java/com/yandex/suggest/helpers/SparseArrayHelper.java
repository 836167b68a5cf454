package com.yandex.suggest.helpers;

import android.util.SparseArray;

/**
 * Класс для работы с {@link SparseArray}
 */
public final class SparseArrayHelper {

    /**
     * Проверка {@code isEmpty} для {@link SparseArray}:
     * {@code array == null || array.size() == 0}
     */
    public static boolean isEmpty(final SparseArray array) {
        // Null and zero-size arrays are both treated as empty.
        return array == null || array.size() == 0;
    }
}
