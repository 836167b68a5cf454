/*
 * Returns 0 for phones and 1 otherwise, reading a boolean resource on the first call and caching
 * it in a static field, where -1 means not yet read.
 */
package ru.yandex.searchlib.util;

import android.content.Context;

import ru.yandex.searchlib.common.ui.R;

public class DeviceType {

    private static int deviceType = -1;

    // 0 on phones, 1 otherwise
    public static int getDeviceType(Context context) {
        if (deviceType == -1) {
            deviceType = context.getResources().getBoolean(R.bool.searchlib_device_is_phone) ? 0 : 1;
        }
        return deviceType;
    }

}
