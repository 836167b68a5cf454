/*
 * Holds the values the search-address screen is opened with (activity, request code, visible map
 * region and an optional point type) and returns them through getters. The factories in this
 * package read these getters again on every get. The module also exposes SearchAddressNavigator
 * under the contract's Navigator type.
 */
package ru.yandex.yandexbus.inhouse.fragment.searchAddress.di;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.yandex.mapkit.map.VisibleRegion;

import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressContract;
import ru.yandex.yandexbus.inhouse.fragment.searchaddress.SearchAddressNavigator;
import ru.yandex.yandexbus.inhouse.model.PointType;

public class SearchAddressModule {
    /**
     * This is the only value allowed to be null, and its factory passes null through without a
     * check.
     */
    @Nullable
    private final PointType pointType;
    @NonNull
    private final Integer requestCode;
    @NonNull
    private final VisibleRegion visibleRegion;

    public SearchAddressModule(@NonNull FragmentActivity activity, @NonNull Integer requestCode, @NonNull VisibleRegion visibleRegion, @Nullable PointType pointType) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.visibleRegion = visibleRegion;
        this.pointType = pointType;
    }

    @NonNull
    private final FragmentActivity activity;

    FragmentActivity getActivity() {
        return this.activity;
    }

    /**
     * Returns the argument unchanged, only widening its static type to the Navigator interface.
     */
    SearchAddressContract.Navigator provideNavigator(SearchAddressNavigator presenter) {
        return presenter;
    }

    @NonNull
    public Integer getRequestCode() {
        return requestCode;
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    @Nullable
    public PointType getPointType() {
        return pointType;
    }
}
