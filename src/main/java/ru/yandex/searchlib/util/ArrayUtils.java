/*
 * Null-tolerant array helpers: emptiness checks that count null as empty, and unboxing of an
 * Integer array into an int array.
 */
package ru.yandex.searchlib.util;

public class ArrayUtils {

    public static boolean isEmpty(final int[] values) {
        return values == null || values.length == 0;
    }

    public static <T> boolean isEmpty(final T[] values) {
        return values == null || values.length == 0;
    }

    public static int[] toIntArray(final Integer[] arr) {
        if (arr == null) {
            return null;
        }
        final int len = arr.length;
        if (len == 0) {
            return new int[0];
        }
        int[] result = new int[arr.length];
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < result.length; i++) {
            // Auto-unboxing throws NullPointerException on a null element; a null array returns
            // null.
            result[i] = arr[i];
        }
        return result;
    }

}
