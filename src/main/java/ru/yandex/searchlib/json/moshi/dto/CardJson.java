/*
 * Mirrors the JSON of one informer card for Moshi: each field is bound to a JSON key by its @Json
 * name, and the nested static classes give the shape of each card body. The create methods in
 * CardJsonAdapter fill only the block a card type uses (images, temperature and weatherCondition,
 * or rates, or point) and leave the others null.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

public class CardJson {
    @Nullable
    @Json(name = "@id")
    public String Id;
    @Nullable
    @Json(name = "@type")
    public String Type;
    @Nullable
    @Json(name = "images")
    public Images Images;
    @Nullable
    @Json(name = "temperature")
    public Temperature Temperature;
    @Nullable
    @Json(name = "weatherCondition")
    public WeatherCondition WeatherCondition;
    @Nullable
    @Json(name = "rates")
    public Rates Rates;
    /**
     * Traffic data sits under the JSON key "point", not under a key named after traffic.
     */
    @Nullable
    @Json(name = "point")
    public TrafficInfo TrafficInfo;

    public static class Images {
        @Nullable
        @Json(name = "items")
        public List<Image> Images;
    }

    public static class Image {
        @Nullable
        @Json(name = "url")
        public String Url;
    }

    public static class Temperature {
        /**
         * A primitive, so a card lacking the key reads as 0 rather than null.
         */
        @Json(name = "temperature")
        public int Temperature;
        @Nullable
        @Json(name = "unit")
        public String Unit;
    }

    public static class WeatherCondition {
        @Nullable
        @Json(name = "description")
        public String Description;
    }

    public static class Rates {
        @Nullable
        @Json(name = "items")
        public List<RatesItem> Items;
    }

    public static class RatesItem {
        @Nullable
        @Json(name = "currency")
        public String Currency;
        @Json(name = "value")
        public float Value;
        @Nullable
        @Json(name = "trend")
        public String Trend;
        @Nullable
        @Json(name = "format")
        public String Format;

    }

    public static class TrafficInfo {
        @Json(name = "value")
        public int Value;
        @Nullable
        @Json(name = "description")
        public String Description;
        /**
         * The "semaphore" key is stored in the field Color.
         */
        @Nullable
        @Json(name = "semaphore")
        public String Color;
    }
}
