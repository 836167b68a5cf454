/*
 * Returns the name of the current network operator, or null when READ_PHONE_STATE is not granted,
 * no telephony service is available, or the reported name is empty.
 */
package com.yandex.passport.internal.util;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OperatorNameProvider {

    @Nullable
    public static String getOperatorName(@NonNull Context context) {
        if (PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE, context)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) return null;
            String name = tm.getNetworkOperatorName();
            // An empty name is mapped to null, so callers test only for null.
            return StringUtils2.nullIfEmpty(name);
        } else {
            return null;
        }
    }

}
