/*
 * Returns a fixed version string, which DatabaseManagerFactory.getVersion passes on.
 */
package com.yandex.datasync;

public class SourcesVersion {
    public static String get() {
        return "84.4.4";
    }
}
