/*
 * Moshi adapter that converts SuggestSearchItem to and from SuggestSearchItemJson by copying title
 * and url. Moshi itself reads and writes the JSON text.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.SuggestSearchItem;

public class SuggestSearchItemJsonAdapter {
    @FromJson
    SuggestSearchItem fromJson(SuggestSearchItemJson item) {
        return new SuggestSearchItem(item.Title, item.Url);
    }

    @ToJson
    SuggestSearchItemJson toJson(SuggestSearchItem item) {
        return new SuggestSearchItemJson(item.getTitle(), item.getUrl());
    }
}
