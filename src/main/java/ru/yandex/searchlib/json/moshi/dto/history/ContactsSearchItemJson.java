/*
 * Moshi's JSON form of a contact search-history entry: an int id, a phone number and an email
 * list, added to the title and url from the base class.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class ContactsSearchItemJson extends SearchItemJson {

    @Json(name = "id")
    public int Id;
    @Json(name = "number")
    @Nullable
    public String Number;
    @Json(name = "emails")
    @Nullable
    public List<String> Emails;

    /**
     * Moshi uses this no-argument constructor and then fills the public fields.
     */
    public ContactsSearchItemJson() {
    }

    public ContactsSearchItemJson(@Nullable String title, @Nullable String url, int id, @Nullable String number, @Nullable List<String> emails) {
        super(title, url);
        Id = id;
        Number = number;
        Emails = emails;
    }
}
