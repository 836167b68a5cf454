package ru.yandex.yandexbus.inhouse.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Completable;
import rx.Observable;

/**
 * Encapsulates the location permission handling flow.
 * Explaining to user why these permission are needed must be done outside this scope.
 */
public class PermissionHelper {

    /**
     * Both coarse and fine location are requested together and checked one by one for the
     * rationale.
     */
    private static final String[] locationPermissions = new String[]{
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final Activity activity;

    public final RxPermissions rxPermissions;

    public PermissionHelper(Activity activity, RxPermissions rxPermissions) {
        this.activity = activity;
        this.rxPermissions = rxPermissions;
    }

    /**
     * Fails with an {@link IllegalStateException} when information about the permissions
     * has to be shown to the user first, otherwise continues with {@link #requestLocationPermissions()}.
     */
    public final Completable requestLocationPermission() {
        boolean rationaleNeeded = false;
        // The per-permission checks run only when this static check passes; otherwise the flag
        // stays false and the request goes ahead directly.
        if (RxPermissions.isMarshmallow()) {
            // stays true only if every permission passes at least one of the two checks
            rationaleNeeded = true;
            for (String permission : locationPermissions) {
                // One permission failing both checks is enough to clear the flag, so later
                // permissions need not be looked at.
                if (!rxPermissions.isRevoked(permission) && !activity.shouldShowRequestPermissionRationale(permission)) {
                    rationaleNeeded = false;
                    break;
                }
            }
        }
        // Completes right away when the flag is false and fails when it is true; only in the false
        // case does the flow go on to the system permission request.
        return Observable.just(Boolean.valueOf(rationaleNeeded))
            .take(1)
            .toSingle()
            .flatMapCompletable(PermissionHelper::failIfRationaleNeeded)
            .andThen(requestLocationPermissions());
    }

    /**
     * True when every location permission is already granted.
     */
    public final boolean locationPermissionGranted() {
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null flag would throw on unboxing.
     */
    private static Completable failIfRationaleNeeded(Boolean needed) {
        return !needed
            ? Completable.complete()
            : Completable.error(new IllegalStateException("Need to show information to the user"));
    }

    /**
     * Completes only if the request result is true; a false result fails with
     * IllegalStateException, so callers must handle both the error and the completion.
     */
    public final Completable requestLocationPermissions() {
        return rxPermissions.request(locationPermissions)
            .take(1)
            .toSingle()
            .flatMapCompletable(PermissionHelper::failIfPermissionDenied);
    }

    private static Completable failIfPermissionDenied(Boolean granted) {
        return granted
            ? Completable.complete()
            : Completable.error(new IllegalStateException("Permission was denied by user"));
    }
}
