/*
 * Moshi DTO for trend data: an "age" number and a "queries" list, with a constructor that
 * TrendResponseJsonAdapter uses when writing.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

@SuppressWarnings({"CanBeFinal", "unused"})
public class TrendResponseJson {

    // This is a primitive, so a missing "age" key decodes as 0.
    @Json(name = "age")
    public long Age;

    @Nullable
    @Json(name = "queries")
    public List<String> Queries;

    public TrendResponseJson(final long age, @Nullable final List<String> queries) {
        Age = age;
        Queries = queries;
    }
}
