/*
 * Base JSON holder for history entries, mapping the "title" and "url" keys to nullable public
 * fields that subclasses extend.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class SearchItemJson {
    @Json(name = "title")
    @Nullable
    public String Title;

    @Json(name = "url")
    @Nullable
    public String Url;

    public SearchItemJson() {

    }

    public SearchItemJson(@Nullable String title, @Nullable String url) {
        Title = title;
        Url = url;
    }
}
