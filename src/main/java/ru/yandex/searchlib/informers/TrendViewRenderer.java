/*
 * Shows the first trend query in a RemoteViews bar, in place of the default text view. It renders
 * only when the response's age is below three hours and its first query is non-empty. resetViews
 * restores the default text and hides the trend view.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.common.R;

public class TrendViewRenderer implements InformerViewRenderer {

    private static final long MAX_AGE_SECONDS = TimeUnit.HOURS.toSeconds(3);

    @NonNull
    private final TrendResponse trendResponse;

    public TrendViewRenderer(@NonNull final TrendResponse trendResponse) {
        this.trendResponse = trendResponse;
    }

    @Override
    public boolean isRenderable() {
        // The age must be strictly below 10800, so an age of exactly 10800 is not renderable.
        return trendResponse.getAge() < MAX_AGE_SECONDS && !TextUtils.isEmpty(trendResponse.getFirstQuery());
    }

    @Override
    public void render(@NonNull final Context context,
                       @NonNull final RemoteViews target,
                       final boolean showDescription) {
        final String trendQuery = trendResponse.getFirstQuery();
        // With an empty query the views are left as they were, so callers use resetViews to
        // restore the default state.
        if (!TextUtils.isEmpty(trendQuery)) {
            target.setViewVisibility(R.id.yandex_text, View.GONE);
            target.setTextViewText(R.id.yandex_bar_trend_query, trendQuery.trim());
            target.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
        }
    }

    public static void resetViews(@NonNull RemoteViews target) {
        target.setViewVisibility(R.id.yandex_text, View.VISIBLE);
        target.setViewVisibility(R.id.yandex_bar_trend_query, View.GONE);
    }
}
