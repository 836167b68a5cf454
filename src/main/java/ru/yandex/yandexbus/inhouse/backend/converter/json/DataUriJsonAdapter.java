/*
 * Converts DataUri to and from JSON strings for fields tagged with the DataUriJson qualifier.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class DataUriJsonAdapter {

    @ToJson
    public String toJson(@DataUriJson DataUri dataUri) {
        return dataUri.toString();
    }

    @FromJson @DataUriJson
    public DataUri fromJson(String dataUri) {
        // A bare payload such as "XYZ" becomes "data:image/png;base64,XYZ" before parsing, and an
        // empty string yields null.
        if (!dataUri.startsWith("data:image"))
            dataUri = "data:image/png;base64," + dataUri;
        return DataUri.parse(dataUri);
    }
}
