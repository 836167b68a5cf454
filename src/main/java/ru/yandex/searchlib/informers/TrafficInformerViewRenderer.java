/*
 * Draws the traffic informer into the bar's RemoteViews: the value as text, a semaphore drawable
 * chosen by color, and optionally the description. isRenderable requires a usable color and a
 * non-negative value, and hideAll sets all four traffic views to GONE. The description and the
 * right divider are toggled as a pair, so exactly one of them is visible after render.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.common.R;

public class TrafficInformerViewRenderer implements InformerViewRenderer {
    @NonNull
    private TrafficInformerData data;

    public TrafficInformerViewRenderer(@NonNull TrafficInformerData data) {
        this.data = data;
    }

    @DrawableRes
    private static int getSemaphoreDrawable(@NonNull Context context,
                                            @Nullable String color) {
        final int res;
        // Matching is on the lowercased color, so "GREEN" from the server maps to the green
        // drawable, and null becomes "unknown".
        switch (normalizeColor(color)) {
            case "green":
                res = R.drawable.searchlib_traffic_green;
                break;
            case "yellow":
                res = R.drawable.searchlib_traffic_yellow;
                break;
            case "red":
                res = R.drawable.searchlib_traffic_red;
                break;
            case "gray":
            case "unknown":
            default:
                // Any other color value is shown as gray
                res = R.drawable.searchlib_traffic_gray;
                break;
        }
        return res;
    }

    @Override
    public boolean isRenderable() {
        // A null or empty color, the lowercase string "unknown", or a negative value such as -1
        // makes the informer not renderable.
        return hasColor() && hasValue();
    }

    @Override
    public void render(@NonNull Context context, @NonNull RemoteViews remoteViews, boolean showDescription) {
        // render does not check isRenderable itself and always shows these two views.
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_value, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.VISIBLE);

        remoteViews.setTextViewText(
                R.id.yandex_bar_traffic_value,
                Integer.toString(data.getValue())
        );

        remoteViews.setTextColor(
                R.id.yandex_bar_traffic_value,
                ContextCompat.getColor(context, R.color.searchlib_bar_text)
        );

        remoteViews.setImageViewResource(
                R.id.yandex_bar_traffic_semaphore,
                getSemaphoreDrawable(context, data.getColor())
        );

        // A null or empty description is handled the same as showDescription being false.
        if (showDescription && !TextUtils.isEmpty(data.getDescription())) {
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, View.VISIBLE);
            remoteViews.setTextViewText(
                    R.id.yandex_bar_traffic_description,
                    data.getDescription()
            );
            remoteViews.setTextColor(
                    R.id.yandex_bar_traffic_description,
                    ContextCompat.getColor(context, R.color.searchlib_bar_text)
            );
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
            remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.VISIBLE);
        }
    }

    public static void hideAll(@NonNull RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_value, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
        remoteViews.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
    }

    private boolean hasColor() {
        return !TextUtils.isEmpty(data.getColor()) && !"unknown".equals(data.getColor());
    }

    private boolean hasValue() {
        return data.getValue() >= 0;
    }

    @NonNull
    private static String normalizeColor(@Nullable String color) {
        // Lowercasing here lets the switch above use only lowercase cases.
        return color == null ? "unknown" : color.toLowerCase();
    }
}
