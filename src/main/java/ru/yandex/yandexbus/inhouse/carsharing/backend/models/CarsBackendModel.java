/*
 * Wraps the "cars" array of a carsharing response.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.models;

import com.squareup.moshi.Json;

import java.util.Collections;
import java.util.List;

/**
 * Body of the free and changed cars responses.
 */
public class CarsBackendModel {

    @Json(name = "cars")
    private List<CarBackendModel> cars;

    /**
     * An absent "cars" key reads as no cars.
     */
    public List<CarBackendModel> getCars() {
        // Callers can iterate without a null check; the empty list returned here is immutable.
        return cars != null ? cars : Collections.<CarBackendModel>emptyList();
    }
}
