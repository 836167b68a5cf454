/*
 * Builds PendingIntents that open LaunchActivity from the notification bar or from a widget. The
 * origin of the tap is encoded as query parameters on a searchPlugin URI, and the entry point is
 * stored in the intent through AppEntryPoint. BaseLaunchIntentHandler reads these same parameter
 * names back.
 */
package ru.yandex.searchlib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import ru.yandex.common.clid.AppEntryPoint;

/**
 * Суперкласс для класса, создающего {@link Intent} для открытия активити приложения поиска.
 */
abstract class BaseLaunchIntentBuilder implements DefaultLaunchIntentConstants, LaunchIntentBuilder {

    @Override
    @NonNull
    public PendingIntent createPendingIntentForFlag(@NonNull Context context, @NonNull String source,
                                                    boolean isAskForTurnOff, @Nullable String trendQuery) {
        Uri.Builder builder = notificationUri.buildUpon().appendQueryParameter("source", source);
        if (isAskForTurnOff) {
            builder.appendQueryParameter("ask_for_turn_off", Boolean.TRUE.toString());
        }
        if (!TextUtils.isEmpty(trendQuery)) {
            builder.appendQueryParameter("trend_query", trendQuery);
        }
        Intent intent = new Intent(context, LaunchActivity.class).setData(builder.build());
        AppEntryPoint.BAR.putTo(intent);
        return PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags());
    }

    protected int getPendingIntentFlags() {
        return 0;
    }

    @Override
    @NonNull
    public PendingIntent createPendingIntent(@NonNull Context context, @NonNull String promoProviderName,
                                             int widgetId, @NonNull String source, @Nullable String trendQuery) {
        Uri.Builder builder = widgetUri.buildUpon().appendQueryParameter("source", source);
        if (!TextUtils.isEmpty(trendQuery)) {
            builder.appendQueryParameter("trend_query", trendQuery);
        }
        Intent intent = new Intent(context, LaunchActivity.class).setData(builder.build());
        AppEntryPoint.of(promoProviderName, widgetId).putTo(intent);
        // Using widgetId as the request code keeps a separate PendingIntent for each widget.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching one with those of this
        // intent.
        return PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
