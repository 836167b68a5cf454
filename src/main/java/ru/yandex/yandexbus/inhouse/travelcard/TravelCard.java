/*
 * Lists the cards the top-up screen offers, each with a string key and the string resource id of
 * its URL.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import ru.yandex.yandexbus.R;

public enum TravelCard {
    TROYKA("troyka", R.string.url_troika),
    STRELKA("strelka", R.string.url_strelka);

    TravelCard(String key, int urlResId) {
        this.key = key;
        this.urlResId = urlResId;
    }

    private final String key;

    final int urlResId;
}
