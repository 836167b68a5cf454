/*
 * Holds one car model from the carsharing JSON and passes it through a Parcel, with writeToParcel
 * and the Parcel constructor handling the same four fields in the same order. getShortName gives
 * the raw value, which may be null, while getShortNameValue always gives a non-null key.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

/**
 * A car model as the carsharing backend lists it (an element of "models").
 */
public class CarTypeBackendModel implements Parcelable {

    /**
     * The short name that a model without one goes under.
     */
    public static final String DEFAULT_SHORT_NAME = "default";

    @Json(name = "short_name")
    private String shortName;

    @Json(name = "name")
    private String name;

    /**
     * A primitive int, so unlike the string fields it never holds null.
     */
    @Json(name = "seats")
    private int seats;

    @Json(name = "fuel_type")
    private String fuelType;

    /**
     * Reads in writeToParcel's order: shortName, name, seats, fuelType. writeString and readString
     * both keep a null string as null.
     */
    protected CarTypeBackendModel(Parcel in) {
        shortName = in.readString();
        name = in.readString();
        seats = in.readInt();
        fuelType = in.readString();
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The short name, or DEFAULT_SHORT_NAME when the backend sent none.
     */
    public String getShortNameValue() {
        // For example, a model sent without short_name yields "default", while a non-null short
        // name, even an empty one, is returned as it is.
        return shortName != null ? shortName : DEFAULT_SHORT_NAME;
    }

    public String getName() {
        return name;
    }

    public int getSeats() {
        return seats;
    }

    public String getFuelType() {
        return fuelType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(shortName);
        dest.writeString(name);
        dest.writeInt(seats);
        dest.writeString(fuelType);
    }

    public static final Creator<CarTypeBackendModel> CREATOR = new Creator<CarTypeBackendModel>() {
        @Override
        public CarTypeBackendModel createFromParcel(Parcel in) {
            return new CarTypeBackendModel(in);
        }

        @Override
        public CarTypeBackendModel[] newArray(int size) {
            return new CarTypeBackendModel[size];
        }
    };
}
