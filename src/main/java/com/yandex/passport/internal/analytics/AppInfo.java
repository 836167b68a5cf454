/*
 * Holds descriptive strings about one application for analytics, passing optional fields through
 * nullIfEmpty when created. It also formats a display name from label and suffix, and describes
 * the device's Android version.
 */
package com.yandex.passport.internal.analytics;

import android.os.Build;
import android.text.TextUtils;

import com.yandex.passport.internal.util.StringUtils2;

import java.util.Locale;

final class AppInfo {
    final String name;
    final String tag;
    final String value;
    final String label;
    final String suffix;
    final String extra;
    private AppInfo(
            String name,
            String tag,
            String value,
            String label,
            String suffix,
            String extra) {
        this.name = name;
        this.tag = tag;
        this.value = value;
        this.label = label;
        this.suffix = suffix;
        this.extra = extra;
    }


    /**
     * name and label are stored exactly as given; tag, value, suffix and extra pass through
     * nullIfEmpty.
     */
    static AppInfo create(
            String name,
            String tag,
            String value,
            String label,
            String suffix,
            String extra) {
        return new AppInfo(
                name,
                StringUtils2.nullIfEmpty(tag),
                StringUtils2.nullIfEmpty(value),
                label,
                StringUtils2.nullIfEmpty(suffix),
                StringUtils2.nullIfEmpty(extra)
        );
    }

    /**
     * Example: label "Maps" with suffix "beta" gives "Maps beta"; a null or empty suffix leaves
     * the label alone. A null label with a suffix gives "null beta" through string concatenation.
     */
    final String displayName() {
        String displayName = label;
        if (!TextUtils.isEmpty(suffix)) {
            displayName += " " + suffix;
        }
        return displayName;
    }

    static String systemVersion() {
        final String release = Build.VERSION.RELEASE;
        final String codeName = Build.VERSION.CODENAME;
        // Locale.US keeps the format independent of the device locale; the result has the form
        // "Android <release> (<codename>)".
        return String.format(Locale.US, "Android %s (%s)", release, codeName);
    }
}
