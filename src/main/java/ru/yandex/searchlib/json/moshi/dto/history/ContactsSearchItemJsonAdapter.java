/*
 * Moshi converts between ContactsSearchItemJson and ContactItem through these methods. The email
 * list is always turned into an ArrayList before a ContactItem is built.
 */
package ru.yandex.searchlib.json.moshi.dto.history;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;

import ru.yandex.searchlib.items.ContactItem;

public class ContactsSearchItemJsonAdapter {

    @FromJson
    ContactItem fromJson(ContactsSearchItemJson json) {
        ArrayList<String> listEmails;

        // An ArrayList is passed on as is, another List is copied into a new ArrayList, and null
        // becomes an empty list.
        if (json.Emails instanceof ArrayList) {
            listEmails = (ArrayList<String>) json.Emails;
        } else {
            if (json.Emails != null) {
                listEmails = new ArrayList<>(json.Emails);
            } else {
                listEmails = new ArrayList<>(0);
            }
        }
        return new ContactItem(json.Title, json.Url, json.Id, json.Number, listEmails);
    }

    @ToJson
    ContactsSearchItemJson toJson(ContactItem element) {
        // The list from getEmails is passed straight through, with no copy or null check.
        return new ContactsSearchItemJson(
            element.getTitle(),
            element.getUrl(),
            element.getId(),
            element.getNumber(),
            element.getEmails()
        );
    }
}
