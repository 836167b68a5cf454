/*
 * Wraps one carsharing car with its car type, operator and an optional distance, so that screens
 * can read everything about a car from one object and pass it between Android components as a
 * Parcelable. The accessors forward to the three backend models. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them (car, car type, operator, distance), and
 * the two must stay in step. Detailed car data can be attached after construction through
 * setDetailedCar. Equality and hashing depend only on the car id.
 */
package ru.yandex.yandexbus.inhouse.carsharing.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.CarTypeBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.DetailedCarModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.OperatorBackendModel;
import ru.yandex.yandexbus.inhouse.carsharing.backend.models.TariffBackendModel;
import ru.yandex.yandexbus.inhouse.common.Deeplink;

public class ExtendedCarsharingModel implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a parcel. createFromParcel delegates to
     * the protected Parcel constructor, and newArray allocates an empty typed array of the
     * requested size for array reads.
     */
    public static final Parcelable.Creator<ExtendedCarsharingModel> CREATOR = new Parcelable.Creator<ExtendedCarsharingModel>() {

        @Override
        public ExtendedCarsharingModel createFromParcel(Parcel source) {
            return readCarsharingModel(source);
        }

        public ExtendedCarsharingModel readCarsharingModel(Parcel in) {
            return new ExtendedCarsharingModel(in);
        }

        @Override
        public ExtendedCarsharingModel[] newArray(int size) {
            return newCarsharingModelArray(size);
        }

        public ExtendedCarsharingModel[] newCarsharingModelArray(int size) {
            return new ExtendedCarsharingModel[size];
        }
    };

    @NonNull
    private final CarBackendModel car;

    @NonNull
    private final CarTypeBackendModel carType;

    @NonNull
    private final OperatorBackendModel operator;

    /**
     * Boxed so that it can be absent: it is null when no distance was supplied, and writeValue and
     * readValue carry that null through a parcel.
     */
    @Nullable
    private final Double distance;

    /**
     * Starts empty, so getDetailedCarId yields an empty Optional until setDetailedCar supplies a
     * model.
     */
    @NonNull
    private Optional<DetailedCarModel> detailedCar = Optional.empty();

    /**
     * Reads in exactly the order writeToParcel writes. Each Parcelable read passes that model
     * class's loader so that its concrete type can be resolved; a reordering on either side would
     * feed bytes into the wrong model.
     */
    protected ExtendedCarsharingModel(Parcel in) {
        car = in.readParcelable(CarBackendModel.class.getClassLoader());
        carType = in.readParcelable(CarTypeBackendModel.class.getClassLoader());
        operator = in.readParcelable(OperatorBackendModel.class.getClassLoader());
        // readValue returns the boxed Double or null, mirroring the writeValue call in
        // writeToParcel.
        distance = (Double) in.readValue(Double.class.getClassLoader());
    }

    public ExtendedCarsharingModel(@NonNull CarBackendModel car, @NonNull CarTypeBackendModel model,
                                   @NonNull OperatorBackendModel operator, @Nullable Double distance) {
        this.car = car;
        this.carType = model;
        this.operator = operator;
        this.distance = distance;
    }

    public void setDetailedCar(@Nullable DetailedCarModel detailedCarModel) {
        // ofNullable lets a null argument reset the holder back to empty instead of throwing.
        detailedCar = Optional.ofNullable(detailedCarModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(car, flags);
        dest.writeParcelable(carType, flags);
        dest.writeParcelable(operator, flags);
        // writeValue is used rather than writeDouble because distance may be null.
        dest.writeValue(distance);
    }

    public String getCarPlate() {
        return car.getAddress();
    }

    public String getCarTypeName() {
        return carType.getName();
    }

    public String getCarTypeId() {
        return carType.getShortName();
    }

    public String getCarName() {
        return car.getPlateNumber();
    }

    public int getCarTypeSeats() {
        return carType.getSeats();
    }

    public Optional<String> getDetailedCarId() {
        // Yields the detailed model's photo value, or an empty Optional when no detailed car has
        // been set.
        return detailedCar.map(DetailedCarModel::getPhoto);
    }

    public Deeplink getDeeplink() {
        // Combines the car's own deeplink with the operator's Android store URL into one Deeplink
        // value.
        return new Deeplink(car.getDeeplink(), operator.getAndroidStoreUrl());
    }

    public String getOperatorId() {
        return operator.getName();
    }

    public String getOperatorName() {
        return operator.getInfo();
    }

    public String getOperatorLogo() {
        return operator.getFaqUrl();
    }

    public String getOperatorUrl() {
        return operator.getPhone();
    }

    public String getCarId() {
        return car.getId();
    }

    public double getCarCharge() {
        return car.getFuel();
    }

    public String getCarTypeDescription() {
        return carType.getFuelType();
    }

    public String getOperatorCurrency() {
        // Reads the code from the operator's currency object, so it goes through getCurrency on
        // every call.
        return operator.getCurrency().getCode();
    }

    public TariffBackendModel getTariff() {
        return car.getTariff();
    }

    @NonNull
    public OperatorBackendModel getOperator() {
        return operator;
    }

    public Point getLocation() {
        // Builds a new mapkit Point from the car's latitude and longitude on each call.
        return new Point(car.getLat(), car.getLon());
    }

    @Nullable
    public Double getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance never equals a plain one even when
        // the car ids match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtendedCarsharingModel that = (ExtendedCarsharingModel) o;

        // Only the car id is compared. Two wrappers for the same car with different distances or
        // operators are therefore equal, and a hash set keeps just one of them.
        return car.getId().equals(that.car.getId());

    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, which keeps the equals/hashCode contract.
        return car.getId().hashCode();
    }
}
