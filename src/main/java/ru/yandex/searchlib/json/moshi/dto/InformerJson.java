/*
 * Moshi DTO for one informer card. "@id" and "@type" appear on every card, and the type decides
 * which nested blocks InformerJsonAdapter reads: images, temperature and weatherCondition for
 * weather, point for traffic, and rates for exchange rates. Every object field is nullable because
 * a card carries only its own block.
 */
package ru.yandex.searchlib.json.moshi.dto;

import android.support.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

@SuppressWarnings({"CanBeFinal", "unused"})
public class InformerJson {

    @Json(name = "@id")
    @Nullable
    public String Id;

    @Json(name = "@type")
    @Nullable
    public String Type;

    @Json(name = "images")
    @Nullable
    public InformerJson.Images Images;

    @Json(name = "temperature")
    @Nullable
    public Temperature Temperature;

    @Json(name = "weatherCondition")
    @Nullable
    public WeatherCondition WeatherCondition;

    @Json(name = "point")
    @Nullable
    public InformerJson.TrafficInfo TrafficInfo;

    @Json(name = "rates")
    @Nullable
    public InformerJson.Rates Rates;

    public static class Images {
        @Json(name = "items")
        @Nullable
        public List<Image> Images;
    }

    public static class Image {
        @Json(name = "url")
        @Nullable
        public String Url;
    }

    public static class Temperature {
        /**
         * This is a primitive, so a missing "temperature" key leaves 0 rather than null and cannot
         * be told apart from a real zero.
         */
        @Json(name = "temperature")
        public int Temperature;
        @Json(name = "unit")
        @Nullable
        public String Unit;
    }

    public static class WeatherCondition {
        @Json(name = "description")
        @Nullable
        public String Description;
    }

    public static class TrafficInfo {
        @Json(name = "semaphore")
        @Nullable
        public String Color;
        /**
         * As with the other numeric fields, a missing "value" key decodes as 0.
         */
        @Json(name = "value")
        public int Value;
        @Json(name = "description")
        @Nullable
        public String Description;
    }

    public static class Rates {
        @Json(name = "items")
        @Nullable
        public List<RatesItem> Items;
    }

    @SuppressWarnings("NullableProblems")
    public static class RatesItem {
        @Json(name = "format")
        @Nullable
        public String Format;

        @Json(name = "currency")
        @Nullable
        public String Currency;

        @Json(name = "value")
        public float Value;

        @Json(name = "trend")
        @Nullable
        public String Trend;
    }
}
