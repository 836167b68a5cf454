/*
 * Draws the traffic informer into a RemoteViews layout: a numeric value, a colored semaphore icon,
 * and an optional description with a divider placed after it. canBeShown() is the gate for calling
 * show(). The static hide() collapses the same four views when the informer is not shown. Colors
 * are matched case-insensitively, and any unrecognized or null color falls back to the gray icon.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.resources.LibResources;

/**
 * Класс для вывода информера пробок.
 */
class TrafficInformerViewRenderer implements InformerViewRenderer {

    public static final String TAG = "[YSearchLib:TrafficInformerViewRenderer]";

    @NonNull
    private TrafficInformerData mTrafficInformerData;

    /**
     * These are sentinel values: a negative value or the color "unknown" means there is no traffic
     * data. normalizeColor() also produces "unknown" for a null color.
     */
    private static final int INVALID_TRAFFIC_VALUE = -1;
    private static final String INVALID_TRAFFIC_COLOR = "unknown";

    public TrafficInformerViewRenderer(@NonNull final TrafficInformerData trafficInformerData) {
        this.mTrafficInformerData = trafficInformerData;
    }

    /**
     * Maps a color to its semaphore drawable after lowercasing it. For example, "RED" maps to the
     * red icon, while null or any other string maps to the gray one.
     */
    @DrawableRes
    private static int getTrafficSemaphoreDrawable(@NonNull final Context context,
                                                   @Nullable String color) {
        String normalizedColor = normalizeColor(color);
        final int resId;
        switch (normalizedColor) {
            case "green":
                resId = LibResources.Drawables.searchlib_traffic_green;
                break;
            case "yellow":
                resId = LibResources.Drawables.searchlib_traffic_yellow;
                break;
            case "red":
                resId = LibResources.Drawables.searchlib_traffic_red;
                break;
            default:
                resId = LibResources.Drawables.searchlib_traffic_gray;
                break;
        }
        return resId;
    }

    /**
     * The color is not checked against the three known ones here, so a color such as "BLUE" still
     * passes and is drawn with the gray icon.
     */
    @Override
    public boolean canBeShown() {
        return isValidTrafficColor() && isValidTrafficValue();
    }

    @Override
    public void show(@NonNull final Context context,
                     @NonNull RemoteViews views,
                     int additionalInformerCount) {
        views.setViewVisibility(LibResources.Ids.yandex_bar_traffic_value, View.VISIBLE);
        views.setViewVisibility(LibResources.Ids.yandex_bar_traffic_semaphore, View.VISIBLE);

        views.setTextViewText(
                LibResources.Ids.yandex_bar_traffic_value,
                Integer.toString(mTrafficInformerData.getValue())
        );
        views.setTextColor(
                LibResources.Ids.yandex_bar_traffic_value,
                ContextCompat.getColor(context, LibResources.Colors.searchlib_bar_text)
        );
        views.setImageViewResource(LibResources.Ids.yandex_bar_traffic_semaphore,
                getTrafficSemaphoreDrawable(context, mTrafficInformerData.getColor())
        );

        // The description is shown only when at most one other informer is present and the text is
        // non-empty. Otherwise it is hidden and the divider is shown in its place. For example, a
        // count of 2 hides it, while a count of 1 with text shows it and hides the divider.
        if (additionalInformerCount > 1 || TextUtils.isEmpty(mTrafficInformerData.getDescription())) {
            views.setViewVisibility(
                    LibResources.Ids.yandex_bar_traffic_description,
                    View.GONE
            );

            views.setViewVisibility(LibResources.Ids.yandex_bar_traffic_right_divider,
                    View.VISIBLE
            );
        } else {
            views.setViewVisibility(
                    LibResources.Ids.yandex_bar_traffic_description,
                    View.VISIBLE
            );
            views.setTextViewText(
                    LibResources.Ids.yandex_bar_traffic_description,
                    mTrafficInformerData.getDescription()
            );
            views.setTextColor(
                    LibResources.Ids.yandex_bar_traffic_description,
                    ContextCompat.getColor(context, LibResources.Colors.searchlib_bar_text)
            );

            views.setViewVisibility(LibResources.Ids.yandex_bar_traffic_right_divider,
                    View.GONE
            );
        }
    }

    /**
     * It is static because hiding needs no data; it sets to GONE the same four views that show()
     * manages.
     */
    public static void hide(@NonNull final RemoteViews remoteViews) {
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_traffic_value, View.GONE);
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_traffic_semaphore, View.GONE);
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_traffic_description, View.GONE);
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_traffic_right_divider, View.GONE);
    }

    private boolean isValidTrafficColor() {
        return !TextUtils.isEmpty(mTrafficInformerData.getColor()) && !INVALID_TRAFFIC_COLOR.equals(mTrafficInformerData.getColor());

    }

    private boolean isValidTrafficValue() {
        return mTrafficInformerData.getValue() >= 0;
    }

    /**
     * Never returns null: null becomes "unknown", which falls to the gray icon, and anything else
     * is lowercased with the default locale.
     */
    @NonNull
    private static String normalizeColor(@Nullable String color) {
        final String normalizedColor;
        if (color == null) {
            normalizedColor = INVALID_TRAFFIC_COLOR;
        } else {
            normalizedColor = color.toLowerCase();
        }
        return normalizedColor;
    }

}
