/*
 * Moshi-annotated model of a single car's detail response. Compared with the list model, it adds a
 * photo and nested operator_obj and model_obj objects next to the plain operator and model
 * strings, keeps fuel as a nullable Double and has no transmission field. The shorter constructor
 * delegates with free set to false.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.aggregator;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class DetailedCarJson {
    final String id;
    final String address;
    final String deeplink;
    final TariffJson tariff;
    final String photo;
    final OperatorJson operatorObj;
    final CarTypeJson modelObj;
    final String localId;
    final String color;
    /**
     * Boxed, so a missing fuel value can stay null here, whereas the list model holds a primitive
     * double.
     */
    final Double fuel;
    final boolean free;
    final Double lat;
    final Double lon;
    final String operatorName;
    final String model;
    final String plateNumber;

    /**
     * free is the only parameter this constructor drops. It passes every other value straight
     * through, fuel included, and inserts false between fuel and lat in the delegated call.
     */
    public DetailedCarJson(String id,
                           String address,
                           String deeplink,
                           TariffJson tariff,
                           String photo,
                           OperatorJson operatorObj,
                           CarTypeJson modelObj,
                           String localId,
                           String color,
                           Double fuel,
                           Double lat,
                           Double lon,
                           String operatorName,
                           String model,
                           String plateNumber) {
        this(id, address, deeplink, tariff, photo, operatorObj, modelObj, localId, color, fuel, false,
                lat, lon, operatorName, model, plateNumber);
    }

    /**
     * This is the constructor carrying the JSON key names. Parameter order differs from the list
     * model, with address second and deeplink third, so positional calls must follow this order
     * exactly.
     */
    public DetailedCarJson(
            @Json(name = "id") String id,
            @Json(name = "address") String address,
            @Json(name = "deeplink") String deeplink,
            @Json(name = "tariff") TariffJson tariff,
            @Json(name = "photo") String photo,
            @Json(name = "operator_obj") OperatorJson operatorObj,
            @Json(name = "model_obj") CarTypeJson modelObj,
            @Json(name = "local_id") String localId,
            @Json(name = "color") String color,
            @Json(name = "fuel") Double fuel,
            @Json(name = "is_free") boolean free,
            @Json(name = "lat") Double lat,
            @Json(name = "lon") Double lon,
            @Json(name = "operator") String operatorName,
            @Json(name = "model") String model,
            @Json(name = "plate_number") String plateNumber) {
        this.id = id;
        this.address = address;
        this.deeplink = deeplink;
        this.tariff = tariff;
        this.photo = photo;
        this.operatorObj = operatorObj;
        this.modelObj = modelObj;
        this.localId = localId;
        this.color = color;
        this.fuel = fuel;
        this.free = free;
        this.lat = lat;
        this.lon = lon;
        this.operatorName = operatorName;
        this.model = model;
        this.plateNumber = plateNumber;
    }
}
