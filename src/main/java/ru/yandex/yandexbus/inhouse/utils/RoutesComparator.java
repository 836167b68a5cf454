/*
 * Orders route names by the number formed from their digits, with names that have no digits last.
 */
package ru.yandex.yandexbus.inhouse.utils;

import java.util.Comparator;

public class RoutesComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        int ret = 1;

        // Non-digits are removed, so "12a" compares as 12.
        final String name1 = s1.replaceAll("\\D+", "");
        final String name2 = s2.replaceAll("\\D+", "");

        // Two names without digits are equal.
        if (name1.length() == 0) {
            return name2.length() == 0 ? 0 : ret;
        }
        else if (name2.length() == 0) {
            return -1;
        }

        final long route1 = Long.parseLong(name1);
        final long route2 = Long.parseLong(name2);

        return Long.compare(route1, route2);
    }
}
