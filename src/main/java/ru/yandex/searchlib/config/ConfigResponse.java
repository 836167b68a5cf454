/*
 * Immutable result of the configuration request, holding the install type; isValidInstallType
 * accepts only "optin" and "optout", matched case-sensitively.
 */
package ru.yandex.searchlib.config;

import android.support.annotation.NonNull;

import ru.yandex.searchlib.network.Response;

public class ConfigResponse implements Response {
    @NonNull
    private final String installType;

    public ConfigResponse(@NonNull String installType) {
        this.installType = installType;
    }

    @NonNull
    public String getInstallType() {
        return installType;
    }

    /**
     * Any other string, including an empty one, gives false.
     */
    public static boolean isValidInstallType(String value) {
        switch (value) {
            case "optin":
            case "optout":
                return true;
            default:
                return false;
        }
    }
}
