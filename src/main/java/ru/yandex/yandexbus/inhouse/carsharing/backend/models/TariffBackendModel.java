/*
 * Holds the three prices of a car's tariff as boxed Doubles and passes them through a Parcel in
 * the order usage, discount, parking.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

/**
 * A car's prices as the carsharing backend sends them (the "tariff" object of a car); any absent
 * part stays null.
 */
public class TariffBackendModel implements Parcelable {

    @Json(name = "usage")
    private Double usage;

    @Json(name = "discount")
    private Double discount;

    @Json(name = "parking")
    private Double parking;

    protected TariffBackendModel(Parcel in) {
        // readValue restores null as null, which readDouble could not do; the order here matches
        // writeToParcel.
        usage = (Double) in.readValue(Double.class.getClassLoader());
        discount = (Double) in.readValue(Double.class.getClassLoader());
        parking = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getUsage() {
        return usage;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getParking() {
        return parking;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so a null price survives the trip. For
        // example, a tariff without parking reads back with getParking() returning null, not 0.0.
        dest.writeValue(usage);
        dest.writeValue(discount);
        dest.writeValue(parking);
    }

    public static final Creator<TariffBackendModel> CREATOR = new Creator<TariffBackendModel>() {
        @Override
        public TariffBackendModel createFromParcel(Parcel in) {
            return new TariffBackendModel(in);
        }

        @Override
        public TariffBackendModel[] newArray(int size) {
            return new TariffBackendModel[size];
        }
    };
}
