/*
 * Returns one fixed version string from get(), the same literal on every call.
 */
package com.yandex.mapkit.directions;

public class SourcesVersion {
    public static String get() {
        return "175.25.38";
    }

}
