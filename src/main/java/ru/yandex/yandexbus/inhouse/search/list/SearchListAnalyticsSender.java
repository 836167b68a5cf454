/*
 * Sends search-list analytics events through the static GenaAppAnalytics helper. The @Inject
 * constructor lets the class be supplied as a dependency, but its methods are static and need no
 * instance.
 */
package ru.yandex.yandexbus.inhouse.search.list;

import javax.inject.Inject;

import ru.yandex.yandexbus.inhouse.utils.analytics.GenaAppAnalytics;

public final class SearchListAnalyticsSender {

    @Inject
    public SearchListAnalyticsSender() {
    }

    public static void sendSearchListOpened() {
        GenaAppAnalytics.logSearchClose();
    }

    /**
     * The two back-action methods differ only in the SearchBackAction value they report: TAP_INPUT
     * here and SYSBACK below.
     */
    public static void sendTapInputBack() {
        GenaAppAnalytics.logSearchBack(GenaAppAnalytics.SearchBackAction.TAP_INPUT);
    }

    public static void sendSysbackBack() {
        GenaAppAnalytics.logSearchBack(GenaAppAnalytics.SearchBackAction.SYSBACK);
    }
}
