/*
 * Reports a navigation that offered a chooser among the packages able to handle a query.
 */
package ru.yandex.searchlib.navigation;

/**
 * Statistics of the navigation from a query to an application.
 */
public interface NavigationStat {

    void reportNavigateWithChooser(String kind, String query, String[] applicablePackages, boolean isSerpQuery);
}
