/*
 * Builds the address search fragment for one end of a route, packing the point type and the
 * optional user and camera positions into its arguments bundle. Each position goes in as a
 * latitude and longitude double pair under its own keys.
 */
package ru.yandex.yandexbus.inhouse.fragment.builder;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import ru.yandex.yandexbus.inhouse.fragment.searchAddress.SearchAddressFragment;
import ru.yandex.yandexbus.inhouse.model.PointType;

/**
 * Makes the oldest route screen's address search for one end of the route. The positions travel
 * as pairs of doubles and are left out when unknown.
 */
public final class SearchAddressFragmentBuilder {

    private SearchAddressFragmentBuilder() {
    }

    public static SearchAddressFragment build(PointType pointType, @Nullable Point myPosition, @Nullable Point cameraPosition) {
        Bundle args = new Bundle();
        args.putSerializable(SearchAddressFragment.KEY_POINT_TYPE, pointType);
        putPoint(args, SearchAddressFragment.KEY_LAT_MY_POSITION, SearchAddressFragment.KEY_LON_MY_POSITION, myPosition);
        putPoint(args, SearchAddressFragment.KEY_LAT_CAMERA_POSITION, SearchAddressFragment.KEY_LON_CAMERA_POSITION, cameraPosition);
        SearchAddressFragment fragment = new SearchAddressFragment();
        // Arguments are set before the fragment is returned, so they are in place when its
        // onCreate reads them.
        fragment.setArguments(args);
        return fragment;
    }

    private static void putPoint(Bundle args, String latKey, String lonKey, @Nullable Point point) {
        // A null point writes neither key, so the fragment's reader, which needs both keys
        // present, yields null instead of a point at 0.0, 0.0.
        if (point != null) {
            args.putDouble(latKey, point.getLatitude());
            args.putDouble(lonKey, point.getLongitude());
        }
    }
}
