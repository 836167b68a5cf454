/*
 * Constant settings read through static getters. Ymk mode is fixed on, and useMapkitSuffix only
 * mirrors it, so changing isYmkMode switches both.
 */
package ru.yandex.yandexmapkit;

/**
 * Build settings of the map kit: it runs embedded in another app (ymk mode), so its startup
 * request names the kit's version, the app and its API key, and the servers that the startup
 * reply lists get the "/mapkit" path. Until a reply comes, every request goes to the default
 * server.
 */
public final class AppConfig {
    private static final String HOST = "https://mobile.maps.example/startup";
    private static final String DEFAULT_SERVER = "https://mobile.maps.example";
    private static final String APP_VERSION = "1.0";
    private static final String NATIVE_LIBRARY = "yandexmapkit";

    private AppConfig() {
    }

    public static String getHost() {
        return HOST;
    }

    public static boolean isYmkMode() {
        return true;
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    public static String getNativeLibraryName() {
        return NATIVE_LIBRARY;
    }

    public static boolean useMapkitSuffix() {
        // Follows isYmkMode, so it currently always returns true.
        return isYmkMode();
    }

    public static String getDefaultServer() {
        return DEFAULT_SERVER;
    }
}
