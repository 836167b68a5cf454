/*
 * Holds one car read from the carsharing JSON, with its keys mapped by the @Json names, and
 * carries it between Android components as a Parcel. writeToParcel and the Parcel constructor
 * write and read the same eight fields in the same order, with the tariff nested as its own
 * Parcelable.
 */
package ru.yandex.yandexbus.inhouse.carsharing.backend.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

/**
 * A free car as the carsharing backend lists it (an element of "cars").
 */
public class CarBackendModel implements Parcelable {

    @Json(name = "id")
    private String id;

    @Json(name = "deeplink")
    private String deeplink;

    @Json(name = "tariff")
    private TariffBackendModel tariff;

    @Json(name = "address")
    private String address;

    @Json(name = "plate_number")
    private String plateNumber;

    /**
     * fuel, lat and lon are primitive doubles, so unlike the tariff's boxed prices they never hold
     * null.
     */
    @Json(name = "fuel")
    private double fuel;

    @Json(name = "lat")
    private double lat;

    @Json(name = "lon")
    private double lon;

    /**
     * Rebuilds a car from writeToParcel's output. A field added on one side must be added at the
     * same place on the other, or every later field reads shifted bytes.
     */
    protected CarBackendModel(Parcel in) {
        id = in.readString();
        deeplink = in.readString();
        // The class loader lets the Parcel find TariffBackendModel's CREATOR, and a null tariff
        // written by writeParcelable reads back as null.
        tariff = in.readParcelable(TariffBackendModel.class.getClassLoader());
        address = in.readString();
        plateNumber = in.readString();
        fuel = in.readDouble();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public String getId() {
        return id;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public TariffBackendModel getTariff() {
        return tariff;
    }

    public String getAddress() {
        return address;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public double getFuel() {
        return fuel;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor.
        dest.writeString(id);
        dest.writeString(deeplink);
        dest.writeParcelable(tariff, flags);
        dest.writeString(address);
        dest.writeString(plateNumber);
        dest.writeDouble(fuel);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    public static final Creator<CarBackendModel> CREATOR = new Creator<CarBackendModel>() {
        @Override
        public CarBackendModel createFromParcel(Parcel in) {
            return new CarBackendModel(in);
        }

        @Override
        public CarBackendModel[] newArray(int size) {
            return new CarBackendModel[size];
        }
    };
}
