/*
 * Gives Moshi a one-way mapping from SuggestsResponseJson to SuggestsResponse: fromJson builds one
 * Suggest per JSON entry through a SuggestMapper, while toJson always throws, so serialising a
 * SuggestsResponse through this adapter fails.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchlib.search.suggest.Suggest;
import ru.yandex.searchlib.search.suggest.SuggestsResponse;

public class SuggestsResponseJsonAdapter {

    @ToJson
    String toJson(SuggestsResponse suggestResponse) {
        throw new UnsupportedOperationException();
    }

    @FromJson
    SuggestsResponse fromJson(@Nullable SuggestsResponseJson json) {
        // A missing body or a missing suggests list yields null rather than an empty response.
        if (json == null || json.Suggests == null) return null;

        List<Suggest> suggests = new ArrayList<>(json.Suggests.size());
        SuggestMapper mapper = new SuggestMapper();
        // Null entries stay as null Suggest elements, so the result keeps the size and order of
        // the JSON list.
        for (SuggestsResponseJson.SuggestJson suggest : json.Suggests) {
            suggests.add(mapper.map(suggest));
        }
        return new SuggestsResponse(suggests);
    }

    private static class SuggestMapper {
        @Nullable
        Suggest map(@Nullable SuggestsResponseJson.SuggestJson suggest) {
            return suggest == null ? null :
                    new Suggest(suggest.Query, suggest.Description, suggest.Fact);
        }
    }
}
