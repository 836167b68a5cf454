/*
 * Writes the "is_user_lucky" preference on the first call only. Later calls find the key already
 * present and leave the stored value untouched.
 */
package ru.yandex.yandexbus.inhouse.utils.direct;

import android.content.SharedPreferences;

import java.util.Random;

import ru.yandex.yandexbus.inhouse.BusApplication;

public class DirectDisplayLogicEngine {
    private static final Random random = new Random();

    public static void initUserLuckFlag() {
        SharedPreferences sharedPreferences = BusApplication.getPreferences();
        if (!sharedPreferences.contains("is_user_lucky")) {
            // The flag is only stored once and is always false
            boolean isUserLucky = false;
            // apply() commits to memory at once and writes to disk in the background, so the
            // return value of the write is not checked.
            sharedPreferences.edit().putBoolean("is_user_lucky", isUserLucky).apply();
        }
    }
}
