/*
 * Encodes where a search query came from as an integer code: 0 for history, 1 for typed input, 2
 * otherwise, with history winning when both flags are true.
 */
package ru.yandex.searchlib.util;

public class SearchUtils {

    public static int getSourceType(final boolean isFromHistory, final boolean isFromInput) {
        int sourceType;
        if (isFromHistory) {
            sourceType = 0;
        } else if (isFromInput) {
            sourceType = 1;
        } else {
            sourceType = 2;
        }
        return sourceType;
    }

}
