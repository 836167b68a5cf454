/*
 * Supplies the core library's startup parameters: no auth, beta name or device-id authority, and
 * the native library name taken from AppConfig.
 */
package ru.yandex.yandexmapkit;

import ru.yandex.core.CoreApplicationParams;


public class MapsCoreApplicationParams extends CoreApplicationParams {
    @Override
    public String getAppAuthAuthority() {
        return null;
    }

    @Override
    public String getAppBetaName() {
        return null;
    }

    @Override
    public String getAppDeviceIdAuthority() {
        return null;
    }

    @Override
    public String getNativeLibraryName() {
        return AppConfig.getNativeLibraryName();
    }
}
