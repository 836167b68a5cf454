/*
 * Holds the activity, request code and optional point type given at construction and returns them
 * to the factories in this package. The methods that take a concrete PermissionManagerImpl,
 * SelectMapPointPresenter or SelectMapPointNavigator return their argument unchanged, which binds
 * each contract interface to that implementation. Every matching factory except the point-type one
 * rejects a null result with Preconditions.checkNotNull.
 */
package ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.di;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointContract;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointNavigator;
import ru.yandex.yandexbus.inhouse.fragment.mapPointPicker.SelectMapPointPresenter;
import ru.yandex.yandexbus.inhouse.model.PointType;
import ru.yandex.yandexbus.inhouse.permission.PermissionManager;
import ru.yandex.yandexbus.inhouse.permission.PermissionManagerImpl;

public class SearchAddressMapModule {

    private final FragmentActivity activity;
    private final Integer requestCode;
    private final PointType pointType;

    /**
     * requestCode is a boxed Integer, and its factory throws if it is null. pointType may be null
     * and is passed through as is.
     */
    public SearchAddressMapModule(@NonNull final FragmentActivity activity, @NonNull final Integer requestCode, @Nullable final PointType pointType) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.pointType = pointType;
    }

    public FragmentActivity provideFragmentActivity() {
        return activity;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    @Nullable
    public PointType getPointType() {
        return pointType;
    }

    public PermissionManager providePermissionManager(final PermissionManagerImpl permissionManager) {
        return permissionManager;
    }

    public SelectMapPointContract.Presenter providePresenter(final SelectMapPointPresenter presenter) {
        return presenter;
    }

    public SelectMapPointContract.Navigator provideNavigator(final SelectMapPointNavigator navigator) {
        return navigator;
    }


}
