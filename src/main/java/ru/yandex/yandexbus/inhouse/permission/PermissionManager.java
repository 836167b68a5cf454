/*
 * Contract for asking the user for runtime permissions; requestPermissions must be called on the
 * main thread and takes an optional listener for the outcome.
 */
package ru.yandex.yandexbus.inhouse.permission;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface PermissionManager {
    @MainThread
    boolean requestPermissions(@NonNull String[] permissions, @Nullable ResultListener listener);

    interface ResultListener {
        void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults);

        void onPermissionsGranted(@NonNull String[] permissions);
    }

}
