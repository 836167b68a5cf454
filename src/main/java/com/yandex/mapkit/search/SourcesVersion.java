/*
 * Returns a fixed string constant, the same on every call.
 */
package com.yandex.mapkit.search;

public class SourcesVersion {
    public static String get() {
        return "175.25.38";
    }
}
