/*
 * JSON holder for example history entries; it adds no fields, so only title and url are
 * serialized.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

public class ExampleSearchItemJson extends SuggestSearchItemJson {

    public ExampleSearchItemJson() {

    }

    public ExampleSearchItemJson(@Nullable String title, @Nullable String url) {
        super(title, url);
    }
}
