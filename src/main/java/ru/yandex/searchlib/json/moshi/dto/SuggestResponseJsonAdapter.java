/*
 * Moshi adapter methods that turn SuggestResponseJson into SuggestResponse, producing one
 * InstantSuggest per entry in order. Serialization is not supported, and toJson always throws.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.search.suggest.InstantSuggest;
import ru.yandex.searchlib.search.suggest.SuggestResponse;

public class SuggestResponseJsonAdapter {

    @FromJson
    SuggestResponse fromJson(@Nullable SuggestResponseJson responseJson) {
        SuggestResponse suggestResponse = null;
        // A null body or a missing "suggests" array gives null, not an exception; an empty array
        // gives a response with an empty list.
        if (responseJson != null && responseJson.Suggests != null) {
            final List<InstantSuggest> instantSuggestList = new ArrayList<>(responseJson.Suggests.size());
            final SuggestJsonAdapter suggestJsonAdapter = new SuggestJsonAdapter();
            for (SuggestResponseJson.SuggestJson suggestJson : responseJson.Suggests) {
                // A JSON null element maps to a null InstantSuggest and is still added, so the
                // list keeps the array's size and positions.
                instantSuggestList.add(suggestJsonAdapter.toInstantSuggest(suggestJson));
            }
            suggestResponse = new SuggestResponse(instantSuggestList);
        }
        return suggestResponse;
    }

    @ToJson
    String toJson(SuggestResponse suggestResponse) {
        throw new UnsupportedOperationException();
    }

    private static class SuggestJsonAdapter {
        @Nullable
        InstantSuggest toInstantSuggest(@Nullable SuggestResponseJson.SuggestJson suggestJson) {
            return suggestJson == null ? null : new InstantSuggest(
                    suggestJson.Query,
                    suggestJson.Description,
                    suggestJson.Fact
            );
        }
    }
}
