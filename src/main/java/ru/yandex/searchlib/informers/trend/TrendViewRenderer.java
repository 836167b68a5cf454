/*
 * Decides whether the trend may replace the search text, and swaps the two views in a RemoteViews.
 * hideViews performs the reverse swap.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.TrendChecker;
import ru.yandex.searchlib.common.R;
import ru.yandex.searchlib.informers.InformerViewRenderer;

/**
 * Shows the trend query in the bar in place of the search line's text.
 */
public class TrendViewRenderer implements InformerViewRenderer {
    @NonNull
    private final TrendData data;
    @NonNull
    private final TrendChecker checker;

    public TrendViewRenderer(@NonNull final TrendData data, @NonNull final TrendChecker checker) {
        this.data = data;
        this.checker = checker;
    }

    public static void hideViews(@NonNull final RemoteViews views) {
        views.setViewVisibility(R.id.yandex_bar_trend_query, View.GONE);
        views.setViewVisibility(R.id.yandex_text, View.VISIBLE);
    }

    @Override
    public boolean isRenderable() {
        // All three must hold. The checker is asked in this order and stops at the first false, so
        // isRecent and isTextEmpty are not asked while trends are off.
        return checker.isEnabled() && checker.isRecent(data) && !checker.isTextEmpty(data);
    }

    @Override
    public void render(@NonNull final Context context, @NonNull final RemoteViews views, final boolean showDescription) {
        // The search text is hidden before the trend query is shown, so after render only the
        // trend view is visible. hideViews restores the opposite state.
        views.setViewVisibility(R.id.yandex_text, View.GONE);
        views.setTextViewText(R.id.yandex_bar_trend_query, data.getTitle());
        views.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
    }
}
