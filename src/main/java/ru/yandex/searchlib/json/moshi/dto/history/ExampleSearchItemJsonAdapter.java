/*
 * Moshi adapter that converts ExampleSearchItem to and from ExampleSearchItemJson by copying title
 * and url. Once registered, it lets Moshi handle the JSON text itself.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.ExampleSearchItem;

public class ExampleSearchItemJsonAdapter {
    @FromJson
    ExampleSearchItem fromJson(ExampleSearchItemJson item) {
        return new ExampleSearchItem(item.Title, item.Url);
    }

    @ToJson
    ExampleSearchItemJson toJson(ExampleSearchItem item) {
        return new ExampleSearchItemJson(item.getTitle(), item.getUrl());
    }
}
