package ru.yandex.searchlib.deeplinking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.common.clid.AppEntryPoint;

/**
 * Links of the bar's click targets, "searchlib://notification/{target}".
 */
public final class NotificationDeepLinkBuilder extends DeepLinkBuilder<NotificationDeepLinkBuilder> {
    public static final String AUTHORITY = "notification";

    private NotificationDeepLinkBuilder(@NonNull final String target) {
        super(AUTHORITY, target);
        // Every bar link carries the BAR entry point, which buildIntent adds to its intent.
        entryPoint = AppEntryPoint.BAR;
    }

    public static NotificationDeepLinkBuilder forNotificationClick() {
        return new NotificationDeepLinkBuilder("click");
    }

    public static NotificationDeepLinkBuilder forSearch() {
        return new NotificationDeepLinkBuilder("search");
    }

    public static NotificationDeepLinkBuilder forTrend() {
        return new NotificationDeepLinkBuilder("trend");
    }

    public static NotificationDeepLinkBuilder forVoice() {
        return new NotificationDeepLinkBuilder("voice");
    }

    public static NotificationDeepLinkBuilder forSettings() {
        return new NotificationDeepLinkBuilder("settings");
    }

    public static NotificationDeepLinkBuilder forLogo() {
        return new NotificationDeepLinkBuilder("logo");
    }

    public NotificationDeepLinkBuilder setAskForTurnOff(final boolean askForTurnOff) {
        // Stored as "true" or "false", for example ask_for_turn_off=true.
        return appendParam("ask_for_turn_off", String.valueOf(askForTurnOff));
    }

    public NotificationDeepLinkBuilder setTrend(@Nullable final String title, @Nullable final String category) {
        // A null title or category is left out; for example, title "x" and category null give only
        // trend_query=x.
        return appendParam("trend_query", title).appendParam("trend_category", category);
    }
}
