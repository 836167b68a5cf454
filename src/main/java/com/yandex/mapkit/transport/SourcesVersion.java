/*
 * Returns a fixed string constant, equal to the one in search's SourcesVersion.
 */
package com.yandex.mapkit.transport;

public class SourcesVersion {
    public static String get() {
        return "175.25.38";
    }
}
