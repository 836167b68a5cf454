/*
 * Orders routes so bookmarked ones come before unbookmarked ones.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.model.Route;

public class RoutesComparator implements Comparator<Route> {

    @Override
    public int compare(Route route1, Route route2) {
        if (route1.isBookmarked() && !route2.isBookmarked()) {
            return -1;
        } else if (!route1.isBookmarked() && route2.isBookmarked()) {
            return 1;
        }

        // Both bookmarked or both not gives a tie, so a stable sort keeps their existing order.
        return 0;
    }
}
