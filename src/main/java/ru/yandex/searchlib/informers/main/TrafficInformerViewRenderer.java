/*
 * Fills the traffic part of a RemoteViews bar from optional traffic data: a numeric level, a
 * coloured semaphore icon and, when requested, a description. Null data shows a dash, a grey
 * semaphore and no description. hideViews collapses all four traffic views, including the right
 * divider.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.BaseInformerViewRenderer;

public class TrafficInformerViewRenderer extends BaseInformerViewRenderer {

    final TrafficInformerData data;

    public static void hideViews(RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_traffic_value, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
        views.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
    }

    public TrafficInformerViewRenderer(TrafficInformerData data) {
        this.data = data;
    }

    @Override
    public void render(Context context, RemoteViews views, boolean showDescription) {
        // -1 is the fallback when data is null. MainInformers.isValidLevel decides whether a level
        // is printed; an invalid level shows an em dash instead of the number.
        final int level = (null != data) ? data.getLevel() : -1;

        views.setViewVisibility(R.id.yandex_bar_traffic_value, View.VISIBLE);
        views.setTextViewText(R.id.yandex_bar_traffic_value,
                MainInformers.isValidLevel(level) ? Integer.toString(level) : "\u2014");
        views.setTextColor(R.id.yandex_bar_traffic_value,
                ContextCompat.getColor(context, R.color.searchlib_bar_text));

        TrafficInformerData data = this.data;
        // getStatus must not return null, because switching on a null string throws
        // NullPointerException; null data is mapped to UNKNOWN for that reason.
        final String status = (null == data) ? "UNKNOWN" : data.getStatus();
        views.setViewVisibility(R.id.yandex_bar_traffic_semaphore, View.VISIBLE);
        // Matching is exact and case-sensitive, so any other value, for example lowercase green or
        // UNKNOWN, gets the grey icon.
        switch (status) {
            case "GREEN":
                views.setImageViewResource(R.id.yandex_bar_traffic_semaphore,
                        R.drawable.searchlib_bar_informer_traffic_green);
                break;

            case "YELLOW":
                views.setImageViewResource(R.id.yandex_bar_traffic_semaphore,
                        R.drawable.searchlib_bar_informer_traffic_yellow);
                break;

            case "RED":
                views.setImageViewResource(R.id.yandex_bar_traffic_semaphore,
                        R.drawable.searchlib_bar_informer_traffic_red);
                break;

            default:
                views.setImageViewResource(R.id.yandex_bar_traffic_semaphore,
                        R.drawable.searchlib_bar_informer_traffic_grey);
                break;
        }

        final String description = (null != data) ? data.getDescription() : null;
        // The description and the right divider are shown one at a time. Without a description, or
        // when showDescription is false, the divider is shown in its place.
        if (!showDescription || TextUtils.isEmpty(description)) {
            views.setViewVisibility(R.id.yandex_bar_traffic_description, View.GONE);
            views.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.yandex_bar_traffic_description, View.VISIBLE);
            views.setTextViewText(R.id.yandex_bar_traffic_description, description);
            views.setTextColor(R.id.yandex_bar_traffic_description, ContextCompat.getColor(context,
                    R.color.searchlib_bar_text));
            views.setViewVisibility(R.id.yandex_bar_traffic_right_divider, View.GONE);
        }
    }
}
