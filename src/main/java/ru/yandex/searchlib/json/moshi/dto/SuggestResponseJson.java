/*
 * Moshi DTO for the suggest response: a nullable "suggests" array whose entries each carry an
 * optional query, description and fact, copied unchanged into InstantSuggest.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

@SuppressWarnings({"CanBeFinal", "unused"})
public class SuggestResponseJson {

    @Nullable
    @Json(name = "suggests")
    public List<SuggestJson> Suggests;

    public static class SuggestJson {
        @Nullable
        @Json(name = "query")
        public String Query;

        @Nullable
        @Json(name = "description")
        public String Description;

        @Nullable
        @Json(name = "fact")
        public String Fact;
    }
}
