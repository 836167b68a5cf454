/*
 * Moshi adapter that writes an Android Uri as its string form and reads it back.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import android.net.Uri;
import android.text.TextUtils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public class UriJsonAdapter {

    @ToJson
    public String toJson(Uri uri) {
        return uri.toString();
    }

    @FromJson
    public Uri fromJson(String uri) {
        // A null or empty JSON string becomes a null Uri instead of a parsed empty one.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }

        return Uri.parse(uri);
    }
}
