/*
 * Static helpers that read and write three string entries in the preferences they are given, one
 * key per entry. Every write goes through apply, and a missing entry reads as null.
 */
package com.yandex.auth.reg;

import android.content.SharedPreferences;

/**
 * What registration keeps in the account manager's preferences: the retail token, the login of a
 * registration to resume, and the code that an SMS confirmed.
 */
public class CellProviderUtil {
    /**
     * Package-visible, unlike the other keys, so code in this package can name the retail token
     * entry directly.
     */
    static final String KEY_RETAIL_TOKEN = "retail_token";
    private static final String KEY_SAVED_REGISTRATION = "saved_registration";
    private static final String KEY_CONFIRMATION_CODE = "confirmation_code";

    public static void putRetailToken(SharedPreferences preferences, String token) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // following get sees the new token.
        preferences.edit().putString(KEY_RETAIL_TOKEN, token).apply();
    }

    public static String getRetailToken(SharedPreferences preferences) {
        // Returns null when no token was ever put.
        return preferences.getString(KEY_RETAIL_TOKEN, null);
    }

    /**
     * The login of a registration that could not reach the server; null when none waits.
     */
    public static String getSavedRegistration(SharedPreferences preferences) {
        return preferences.getString(KEY_SAVED_REGISTRATION, null);
    }

    static void saveRegistration(SharedPreferences preferences, String login) {
        // Replaces any login saved earlier, so only the latest registration waits to be resumed.
        preferences.edit().putString(KEY_SAVED_REGISTRATION, login).apply();
    }

    static void clearSavedRegistration(SharedPreferences preferences) {
        // Called after a successful registration, so the resume screen no longer offers that
        // login.
        preferences.edit().remove(KEY_SAVED_REGISTRATION).apply();
    }

    static void putConfirmation(SharedPreferences preferences, String code) {
        // Overwrites the previous code. A later SMS replaces the earlier one.
        preferences.edit().putString(KEY_CONFIRMATION_CODE, code).apply();
    }

    static String getConfirmation(SharedPreferences preferences) {
        return preferences.getString(KEY_CONFIRMATION_CODE, null);
    }

    /**
     * Public, so code outside the package can drop a kept code.
     */
    public static void clearConfirmation(SharedPreferences preferences) {
        preferences.edit().remove(KEY_CONFIRMATION_CODE).apply();
    }
}
