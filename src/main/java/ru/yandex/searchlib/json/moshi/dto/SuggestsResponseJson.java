/*
 * Holds a suggest response as Moshi reads it: an optional suggests list whose entries each carry
 * query, description and fact strings, any of which may be null.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class SuggestsResponseJson {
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
