/*
 * Sends the profile screen's open and close analytics events by delegating to the static
 * AnalyticsEvents calls, and keeps no state.
 */
package ru.yandex.yandexbus.inhouse.account.profile;

import ru.yandex.yandexbus.inhouse.utils.analytics.AnalyticsEvents;

public final class ProfileAnalyticsSender {

    public static void sendOpenEvent() {
        AnalyticsEvents.openProfile();
    }

    public static void sendCloseEvent() {
        AnalyticsEvents.closeProfile();
    }
}
