/*
 * Reports whether the app holds a permission, returning true only when ContextCompat reports it as
 * granted.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    public static boolean hasPermission(@NonNull String permission, @NonNull Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
