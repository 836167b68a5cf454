/*
 * Holds only the photo string of one car read from the carsharing JSON.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.models;

import com.squareup.moshi.Json;

/**
 * One car as the carsharing backend describes it on request by id.
 */
public class DetailedCarModel {

    @Json(name = "photo")
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
