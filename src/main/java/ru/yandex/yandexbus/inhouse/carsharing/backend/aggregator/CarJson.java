/*
 * Moshi-annotated model of one car in a list response. Snake_case JSON keys are mapped onto Java
 * fields by the @Json names on the main constructor. The second constructor is for callers without
 * fuel or availability data and fills those two with defaults.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CarJson {
    final String id;
    final String deeplink;
    final TariffJson tariff;
    final String localId;
    final String address;
    final String color;
    /**
     * Primitive double, so fuel can never be null, unlike the boxed lat and lon.
     */
    final double fuel;
    final boolean free;
    final Double lat;
    final Double lon;
    /**
     * Filled from the JSON key operator, which holds a plain string here rather than an object.
     */
    final String operatorName;
    final String model;
    final String plateNumber;
    final String transmission;

    /**
     * Key mapping examples: is_free goes to free, local_id to localId, plate_number to
     * plateNumber. lat and lon are boxed, so a car without coordinates keeps null there.
     */
    public CarJson(@Json(name = "id") String id,
                   @Json(name = "deeplink") String deeplink,
                   @Json(name = "tariff") TariffJson tariff,
                   @Json(name = "local_id") String localId,
                   @Json(name = "address") String address,
                   @Json(name = "color") String color,
                   @Json(name = "fuel") double fuel,
                   @Json(name = "is_free") boolean free,
                   @Json(name = "lat") Double lat,
                   @Json(name = "lon") Double lon,
                   @Json(name = "operator") String operatorName,
                   @Json(name = "model") String model,
                   @Json(name = "plate_number") String plateNumber,
                   @Json(name = "transmission") String transmission) {
        this.id = id;
        this.deeplink = deeplink;
        this.tariff = tariff;
        this.localId = localId;
        this.address = address;
        this.color = color;
        this.fuel = fuel;
        this.free = free;
        this.lat = lat;
        this.lon = lon;
        this.operatorName = operatorName;
        this.model = model;
        this.plateNumber = plateNumber;
        this.transmission = transmission;
    }

    /**
     * Delegates with fuel 0.0 and free false. For example, a car built here with lat 55.7 and lon
     * 37.6 reads as not free with fuel 0.0, so those values cannot be told apart from real ones.
     */
    public CarJson(String id,
                   String deeplink,
                   TariffJson tariff,
                   String localId,
                   String address,
                   String color,
                   Double lat,
                   Double lon,
                   String operatorName,
                   String model,
                   String plateNumber,
                   String transmission) {
        this(id, deeplink, tariff, localId, address, color, 0.0, false, lat, lon, operatorName, model,
                plateNumber, transmission);
    }
}
