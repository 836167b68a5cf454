/*
 * Navigation arguments for a guidance screen, carrying one RouteModel through a Parcel.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.os.Parcel;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;
import ru.yandex.yandexbus.inhouse.navigation.Args;

public class GuidanceArgs implements Args {
    public final RouteModel route;

    public GuidanceArgs(RouteModel route) {
        this.route = route;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the route is written, so createFromParcel reads exactly one parcelable back.
        dest.writeParcelable(route, flags);
    }

    public static final Creator<GuidanceArgs> CREATOR = new Creator<GuidanceArgs>() {
        @Override
        public GuidanceArgs createFromParcel(Parcel in) {
            // RouteModel's class loader is passed so that reading the parcelable can resolve its
            // class.
            return new GuidanceArgs(in.readParcelable(RouteModel.class.getClassLoader()));
        }

        @Override
        public GuidanceArgs[] newArray(int size) {
            return new GuidanceArgs[size];
        }
    };
}
