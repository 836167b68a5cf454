/*
 * Three theme constants; LIGHT_CUSTOM is a third choice beside plain light and dark.
 */
package com.yandex.passport.api;

/**
 * The look of the passport's screens.
 */
public enum PassportTheme {
    LIGHT, DARK, LIGHT_CUSTOM
}
