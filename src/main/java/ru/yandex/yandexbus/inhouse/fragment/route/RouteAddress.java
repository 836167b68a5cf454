/*
 * Immutable route endpoint with final fields: an optional map point, optional address text and a
 * flag marking the user's own location. It is passed between Android components as a Parcelable.
 * writeToParcel writes the address, then the point wrapped in MapkitParcel, then the flag. The
 * Parcel constructor must read them back in that same order.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

public final class RouteAddress implements Parcelable {
    /**
     * Shared placeholder with no point, an empty address and no user-location flag.
     */
    public static final RouteAddress EMPTY = new RouteAddress(null, "", false);

    @Nullable
    private final String address;

    @Nullable
    private final Point point;

    private final boolean userLocation;

    public RouteAddress(@Nullable Point point, @Nullable String address, boolean userLocation) {
        this.point = point;
        this.address = address;
        this.userLocation = userLocation;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public Point getPoint() {
        return point;
    }

    public boolean isUserLocation() {
        return userLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads address, point and flag in exactly the order writeToParcel writes them; reordering
     * either side misaligns every later field.
     */
    protected RouteAddress(Parcel in) {
        address = in.readString();
        point = (Point) ((MapkitParcel) in.readParcelable(MapkitParcel.class.getClassLoader())).deserialize(Point.class);
        // The flag travels as a one-element boolean array, matching the array written in
        // writeToParcel, so element 0 is the value.
        userLocation = in.createBooleanArray()[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeParcelable(new MapkitParcel<Point>(point), flags);
        dest.writeBooleanArray(new boolean[]{userLocation});
    }

    /**
     * Parcelable requires this creator to rebuild instances; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<RouteAddress> CREATOR = new Creator<RouteAddress>() {
        @Override
        public RouteAddress createFromParcel(Parcel source) {
            return new RouteAddress(source);
        }

        @Override
        public RouteAddress[] newArray(int size) {
            return new RouteAddress[size];
        }
    };
}
