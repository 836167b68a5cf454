/*
 * Shared validation helpers and the set of main informer type keys. Those keys also size the
 * response map.
 */
package ru.yandex.searchlib.informers.main;

import java.util.HashSet;
import java.util.Set;

public final class MainInformers {


    public static final Set<String> informerTypes = new HashSet<>(3);

    static {
        informerTypes.add("traffic");
        informerTypes.add("weather");
        informerTypes.add("currency");
    }

    /**
     * Case-insensitive, so "yellow" passes. A null status fails because equalsIgnoreCase(null) is
     * false.
     */
    public static boolean isValidStatus(final String status) {
        return "GREEN".equalsIgnoreCase(status)
                || "YELLOW".equalsIgnoreCase(status)
                || "RED".equalsIgnoreCase(status);
    }

    public static boolean isValidTemperature(final Integer temperature) {
        // Null is rejected before the comparison, so unboxing never sees null.
        return temperature != null && temperature != -274;
    }

    public static boolean isValidLevel(final int level) {
        // Inclusive range: 0 and 10 pass, -1 and 11 fail.
        return level >= 0 && level <= 10;
    }

    public static boolean isPresent(final String data) {
        return data != null;
    }
}
