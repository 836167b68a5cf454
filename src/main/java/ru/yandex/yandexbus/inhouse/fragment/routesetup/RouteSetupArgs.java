/*
 * Parcelable navigation arguments holding an optional start point and an optional end point.
 * writeToParcel writes fromPoint, then toPoint. CREATOR reads them back in that order with the
 * RoutePoint class loader, so both sides must change together. Either point may be null.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.os.Parcel;
import android.support.annotation.Nullable;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navigation.Args;

public class RouteSetupArgs implements Args {

    @Nullable public final RoutePoint fromPoint;

    @Nullable public final RoutePoint toPoint;

    public RouteSetupArgs(@Nullable RoutePoint fromPoint, @Nullable RoutePoint toPoint) {
        this.fromPoint = fromPoint;
        this.toPoint = toPoint;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors, so zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fromPoint, flags);
        dest.writeParcelable(toPoint, flags);
    }

    public static final Creator<RouteSetupArgs> CREATOR = new Creator<RouteSetupArgs>() {
        @Override
        public RouteSetupArgs createFromParcel(Parcel in) {
            // The read order must match the write order: from first, then to.
            RoutePoint from = in.readParcelable(RoutePoint.class.getClassLoader());
            RoutePoint to = in.readParcelable(RoutePoint.class.getClassLoader());
            return new RouteSetupArgs(from, to);
        }

        @Override
        public RouteSetupArgs[] newArray(int size) {
            return new RouteSetupArgs[size];
        }
    };
}
