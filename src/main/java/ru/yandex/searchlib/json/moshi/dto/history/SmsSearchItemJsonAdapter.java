/*
 * Moshi converts between SmsSearchItemJson and SmsItem through these methods, copying the five
 * fields in both directions without changing them.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import ru.yandex.searchlib.items.SmsItem;

public class SmsSearchItemJsonAdapter {

    /**
     * Null address or displayName values reach SmsItem as null.
     */
    @FromJson
    SmsItem fromJson(SmsSearchItemJson json) {
        return new SmsItem(
            json.Title,
            json.Url,
            json.Id,
            json.Address,
            json.DisplayName
        );
    }

    @ToJson
    SmsSearchItemJson toJson(SmsItem element) {
        return new SmsSearchItemJson(
            element.getTitle(),
            element.getUrl(),
            element.getId(),
            element.getAddress(),
            element.getDisplayName()
        );
    }
}
