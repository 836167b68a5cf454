/*
 * Carries what the route variants screen needs to open: two analytics values describing how
 * building started and of what type, plus the departure and destination points. writeToParcel and
 * CREATOR give it a Parcel form, so it can travel inside Android bundles.
 * RouteVariantsFragment.newInstance copies its four fields into a RouteVariantsFragmentBuilder.
 */
package ru.yandex.yandexbus.inhouse.fragment.route;

import android.os.Parcel;

import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.navigation.Args;
import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public class RouteVariantsArgs implements Args {
    public final GenaAppAnalytics.RouteStartRoutingSource buildSource;
    public final GenaAppAnalytics.RouteMakeRouteType buildType;
    public final RoutePoint departure;
    public final RoutePoint destination;

    public RouteVariantsArgs(GenaAppAnalytics.RouteStartRoutingSource buildSource,
                             GenaAppAnalytics.RouteMakeRouteType buildType,
                             RoutePoint departure,
                             RoutePoint destination) {
        this.buildSource = buildSource;
        this.buildType = buildType;
        this.departure = departure;
        this.destination = destination;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (two serializable values, then two parcelables) must match the read
        // order in createFromParcel exactly, or fields would be read into the wrong slots.
        dest.writeSerializable(buildSource);
        dest.writeSerializable(buildType);
        dest.writeParcelable(departure, flags);
        dest.writeParcelable(destination, flags);
    }

    public static final Creator<RouteVariantsArgs> CREATOR = new Creator<RouteVariantsArgs>() {
        @Override
        public RouteVariantsArgs createFromParcel(Parcel in) {
            // Reads in the same order as writeToParcel. RoutePoint's class loader is passed so
            // readParcelable can instantiate the points.
            return new RouteVariantsArgs((GenaAppAnalytics.RouteStartRoutingSource) in.readSerializable(),
                    (GenaAppAnalytics.RouteMakeRouteType) in.readSerializable(),
                    in.readParcelable(RoutePoint.class.getClassLoader()), in.readParcelable(RoutePoint.class.getClassLoader()));
        }

        @Override
        public RouteVariantsArgs[] newArray(int size) {
            return new RouteVariantsArgs[size];
        }
    };
}
