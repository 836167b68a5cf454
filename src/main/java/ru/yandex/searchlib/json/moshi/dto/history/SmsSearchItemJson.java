/*
 * Moshi's JSON form of an SMS search-history entry: a long id, an address and a display name,
 * added to the title and url.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

public class SmsSearchItemJson extends SearchItemJson {

    @Json(name = "id")
    public long Id;
    @Json(name = "address")
    @Nullable
    public String Address;
    @Json(name = "displayName")
    @Nullable
    public String DisplayName;

    /**
     * Moshi uses this no-argument constructor and then fills the public fields.
     */
    public SmsSearchItemJson() {

    }

    public SmsSearchItemJson(@Nullable String title, @Nullable String url, long id, @Nullable String address, @Nullable String displayName) {
        super(title, url);
        Id = id;
        Address = address;
        DisplayName = displayName;
    }
}
