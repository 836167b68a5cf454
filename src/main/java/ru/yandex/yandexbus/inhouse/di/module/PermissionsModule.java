/*
 * Static builders for the permission pair: createRxPermissions wraps a FragmentActivity, and
 * createPermissionHelper combines an activity with an RxPermissions, so an RxPermissions must
 * exist before a helper can be built.
 */
package ru.yandex.yandexbus.inhouse.di.module;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import ru.yandex.yandexbus.inhouse.permission.PermissionHelper;

public class PermissionsModule {
    static PermissionHelper createPermissionHelper(FragmentActivity activity, RxPermissions rxPermissions) {
        return new PermissionHelper(activity, rxPermissions);
    }

    static RxPermissions createRxPermissions(FragmentActivity activity) {
        return new RxPermissions(activity);
    }
}
