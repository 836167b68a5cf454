/*
 * Turns a suggest's numeric type into the name reported in statistics, optionally using a text
 * suggest's server source instead.
 */
package com.yandex.suggest.helpers;

import android.util.SparseArray;

import com.yandex.suggest.SuggestResponse;

public class SuggestStatisticsHelper {

    private final static SparseArray<String> typeNames = new SparseArray<>(7);

    static {
        typeNames.put(1, "Nav");
        typeNames.put(2, "Fact");
        typeNames.put(4, "Uwyt");
        typeNames.put(3, "Text");
        typeNames.put(5, "Uwytn");
        typeNames.put(6, "App");
        typeNames.put(0, "Word");
    }


    public static String getStatisticsType(SuggestResponse.BaseSuggest suggest, boolean overwriteTextType) {
        String statisticsType;
        int type = suggest.getType();
        // Only type 3 is cast to TextSuggest, and only when overwriteTextType is set.
        if (overwriteTextType && type == 3) {
            statisticsType = ((SuggestResponse.TextSuggest) suggest).serverSource;

        } else {
            statisticsType = typeNames.get(type);
            // Codes missing from typeNames fall back to Text: type 4 gives Uwyt, while type 9
            // gives Text.
            if (statisticsType == null) {
                statisticsType = "Text";
            }
        }
        return statisticsType;
    }

}
