/*
 * Holds one offer read by Moshi from the JSON keys discount, parking and riding, as named by the
 * Json annotations on the constructor.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.drive;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class OfferJson {

    /**
     * Wrapper types let each of the three values be null.
     */
    final Double discount;

    final Integer parking;

    final Integer riding;

    public OfferJson(@Json(name = "discount") Double discount,
              @Json(name = "parking") Integer parking,
              @Json(name = "riding") Integer riding) {
        this.discount = discount;
        this.parking = parking;
        this.riding = riding;
    }
}
