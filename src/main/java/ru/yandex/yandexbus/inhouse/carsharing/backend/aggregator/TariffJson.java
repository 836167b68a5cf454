/*
 * Moshi model of a tariff with usage, discount and parking values, each held as a boxed Double so
 * a missing value can stay null.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TariffJson {
    final Double usage;
    final Double discount;
    final Double parking;

    public TariffJson(@Json(name = "usage") Double usage,
                      @Json(name = "discount") Double discount,
                      @Json(name = "parking") Double parking) {
        this.usage = usage;
        this.discount = discount;
        this.parking = parking;
    }
}
