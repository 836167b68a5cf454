/*
 * JSON holder for suggest history entries, carrying only the inherited title and url.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

public class SuggestSearchItemJson extends SearchItemJson {

    public SuggestSearchItemJson() {

    }

    public SuggestSearchItemJson(@Nullable String title, @Nullable String url) {
        super(title, url);
    }
}
