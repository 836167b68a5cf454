/*
 * Static holder of the device id sharing settings; init must run before params or authority are
 * read, since both stay null until then. getDeviceId reads only this app's stored id, through
 * DeviceIdStore.
 */
package ru.yandex.core.device.id;

import android.content.Context;

import ru.yandex.core.CoreApplicationParams;
import ru.yandex.core.DeviceIdStore;

/**
 * This app's device id sharing, set up when the app names a device id authority: its provider
 * answers as "ru.yandex.device.id.<authority>", the prefix under which CoreApplication.getDeviceId
 * looks for other apps' ids.
 */
public final class DeviceIdProvider {
    public static CoreApplicationParams params;
    public static String authority;

    private DeviceIdProvider() {
    }

    public static void init(CoreApplicationParams params) {
        DeviceIdProvider.params = params;
        // The authority is the fixed prefix followed directly by the app's own value; the prefix's
        // trailing dot is the only separator.
        authority = "ru.yandex.device.id." + params.getAppDeviceIdAuthority();
    }

    /**
     * The device id that this app keeps, or null (CoreApplication.getDeviceId also looks for one
     * in the other apps' providers).
     */
    public static String getDeviceId(Context context) {
        return DeviceIdStore.load(context);
    }
}
