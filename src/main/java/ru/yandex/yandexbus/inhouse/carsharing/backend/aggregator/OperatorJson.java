/*
 * Moshi model of a car-sharing operator: names, contact and store links, info text, map icons,
 * currency and brand color. The nested OperatorIcons class holds the two map icon values, and
 * currency reuses CurrencyJson. Every field is a reference, so an absent value can be held as
 * null.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiColor;
import ru.yandex.yandexbus.inhouse.backend.converter.json.MoshiColorData;

@JsonClass(generateAdapter = true)
public final class OperatorJson {
    final String name;
    final String shortName;
    final String phone;
    final String website;
    final String androidStoreUrl;
    final String faqUrl;
    final String info;
    final OperatorIcons icons;
    final CurrencyJson currency;
    /**
     * Decoded from the color key through the MoshiColor annotation, so any adapter bound to that
     * annotation decides how the value becomes MoshiColorData.
     */
    final MoshiColorData color;

    /**
     * Key mapping examples: short_name goes to shortName, android_store_url to androidStoreUrl,
     * faq_url to faqUrl.
     */
    public OperatorJson(@Json(name = "name") String name,
                        @Json(name = "short_name") String shortName,
                        @Json(name = "phone") String phone,
                        @Json(name = "website") String website,
                        @Json(name = "android_store_url") String androidStoreUrl,
                        @Json(name = "faq_url") String faqUrl,
                        @Json(name = "info") String info,
                        @Json(name = "icons") OperatorIcons icons,
                        @Json(name = "currency") CurrencyJson currency,
                        @Json(name = "color") @MoshiColor MoshiColorData color) {
        this.name = name;
        this.shortName = shortName;
        this.phone = phone;
        this.website = website;
        this.androidStoreUrl = androidStoreUrl;
        this.faqUrl = faqUrl;
        this.info = info;
        this.icons = icons;
        this.currency = currency;
        this.color = color;
    }

    /**
     * Nested model for the icons object, with map_selected mapped onto mapSelected.
     */
    @JsonClass(generateAdapter = true)
    public static final class OperatorIcons {
        final String map;
        final String mapSelected;

        public OperatorIcons(@Json(name = "map") String map,
                             @Json(name = "map_selected") String mapSelected) {
            this.map = map;
            this.mapSelected = mapSelected;
        }
    }
}
