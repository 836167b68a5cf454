/*
 * Reads a JSON object holding red, green and blue strings into MoshiColorData, and falls back to
 * black.
 */
package ru.yandex.yandexbus.inhouse.backend.converter.json;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Map;

import timber.log.Timber;

public class MoshiColorAdapter {
    @ToJson
    public String toJson(@MoshiColor MoshiColorData color) {
        return null;
    }

    @FromJson @MoshiColor
    public MoshiColorData fromJson(Map<String, String> color) {
        // All three keys are required. Each value is a float string scaled by 255 and truncated,
        // so "0.5" gives 127.
        if (color.containsKey("red") && color.containsKey("green") && color.containsKey("blue")) {
            try {
                int red = (int) (Float.parseFloat(color.get("red")) * 255);
                int green = (int) (Float.parseFloat(color.get("green")) * 255);
                int blue = (int) (Float.parseFloat(color.get("blue")) * 255);
                return new MoshiColorData(red, green, blue);
            } catch (NumberFormatException exception) {
                Timber.e(exception);
            }
        }
        return new MoshiColorData(0, 0, 0);
    }
}
