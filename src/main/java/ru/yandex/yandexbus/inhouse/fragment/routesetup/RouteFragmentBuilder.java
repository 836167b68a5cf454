/*
 * Packs the four route arguments into a Bundle attached to a new RouteFragment, and unpacks them
 * again into that fragment's fields. create builds and returns the fragment in one step.
 * injectArguments is the reverse path: it checks each key and throws IllegalStateException on the
 * first one missing.
 */
package ru.yandex.yandexbus.inhouse.fragment.routeSetup;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.activity.RouteActivity;
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint;
import ru.yandex.yandexbus.inhouse.utils.util.mapkit.MapkitParcel;

public final class RouteFragmentBuilder {
    /**
     * One Bundle per builder; build hands this same instance to every fragment it creates, so
     * fragments from one builder share their arguments.
     */
    private final Bundle arguments_ = new Bundle();

    public RouteFragmentBuilder(@NonNull RoutePoint pointA, @NonNull RoutePoint pointB,
                                @NonNull RouteActivity.SourceScreen sourceScreen, @NonNull MapkitParcel<VisibleRegion> visibleRegion) {
        // The source screen is stored as Serializable, while the points and region are stored as
        // Parcelable; the keys must match those read in injectArguments.
        arguments_.putParcelable("pointA", pointA);
        arguments_.putParcelable("pointB", pointB);
        arguments_.putSerializable("sourceScreen", sourceScreen);
        arguments_.putParcelable("visibleRegion", visibleRegion);
    }

    @NonNull
    public static RouteFragment create(@NonNull RoutePoint pointA, @NonNull RoutePoint pointB,
                                       @NonNull RouteActivity.SourceScreen sourceScreen, @NonNull MapkitParcel<VisibleRegion> visibleRegion) {
        return new RouteFragmentBuilder(pointA, pointB, sourceScreen, visibleRegion)
                .build();
    }

    public static final void injectArguments(@NonNull RouteFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Keys are checked in the order sourceScreen, visibleRegion, pointA, pointB. containsKey
        // is true even for a stored null, so a null point passes and its field becomes null.
        if (!args.containsKey("sourceScreen")) {
            throw new IllegalStateException("required argument sourceScreen is not set");
        }
        fragment.sourceScreen = (RouteActivity.SourceScreen) args.getSerializable("sourceScreen");
        if (!args.containsKey("visibleRegion")) {
            throw new IllegalStateException("required argument visibleRegion is not set");
        }
        // Unchecked cast, since the Bundle does not keep the holder's type parameter.
        fragment.visibleRegion = (MapkitParcel<VisibleRegion>) args.getParcelable("visibleRegion");
        if (!args.containsKey("pointA")) {
            throw new IllegalStateException("required argument pointA is not set");
        }
        fragment.pointA = (RoutePoint) args.getParcelable("pointA");
        if (!args.containsKey("pointB")) {
            throw new IllegalStateException("required argument pointB is not set");
        }
        fragment.pointB = (RoutePoint) args.getParcelable("pointB");
    }

    @NonNull
    public RouteFragment build() {
        RouteFragment fragment = new RouteFragment();
        // Arguments must be set before the fragment is added, since onCreate reads them back
        // through injectArguments.
        fragment.setArguments(arguments_);
        return fragment;
    }
}
