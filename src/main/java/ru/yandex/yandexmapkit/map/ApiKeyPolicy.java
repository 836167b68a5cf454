/*
 * A key is required exactly when AppConfig reports ymk mode; the policy keeps no state.
 */
package ru.yandex.yandexmapkit.map;

import ru.yandex.yandexmapkit.AppConfig;

/**
 * Embedded in another app (ymk mode) the map kit caches tiles only for a map given an API key.
 */
public final class ApiKeyPolicy {
    private ApiKeyPolicy() {
    }

    public static boolean isKeyRequired() {
        return AppConfig.isYmkMode();
    }
}
