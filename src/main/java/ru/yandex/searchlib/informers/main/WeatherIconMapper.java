/*
 * Maps a weather icon code to a PNG URL by inserting the code into a fixed template. A null or
 * empty code gives null.
 */
package ru.yandex.searchlib.informers.main;

import android.text.TextUtils;

import java.util.Locale;

public class WeatherIconMapper {
    public static String getIconUrl(String iconCode) {
        if (TextUtils.isEmpty(iconCode)) {
            return null;
        }

        return String.format(Locale.US, "https://static.example/morda-logo/i/search-app/weather/wgt_android/%s.4.png",
                iconCode);
    }
}
