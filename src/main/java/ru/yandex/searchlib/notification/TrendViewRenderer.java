/*
 * Shows the first trend query from a TrendResponse in a notification bar's RemoteViews, putting it
 * in place of the yandex_text view; hide switches the two views back.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import ru.yandex.searchlib.resources.LibResources;

class TrendViewRenderer implements InformerViewRenderer {

    @NonNull
    private TrendResponse mTrendResponse;

    public TrendViewRenderer(@NonNull TrendResponse trendResponse) {
        mTrendResponse = trendResponse;
    }

    @Override
    public boolean canBeShown() {
        // A null or empty first query means there is nothing to render.
        return !TextUtils.isEmpty(mTrendResponse.getFirstQuery());
    }

    @Override
    public void show(@NonNull final Context context,
                     @NonNull final RemoteViews remoteViews,
                     final int countAdditional) {
        final String trendQuery = mTrendResponse.getFirstQuery();
        // Checked again so that calling show without canBeShown leaves the views unchanged.
        if (!TextUtils.isEmpty(trendQuery)) {
            remoteViews.setViewVisibility(LibResources.Ids.yandex_text, View.GONE);
            // Surrounding whitespace is trimmed before display.
            remoteViews.setTextViewText(LibResources.Ids.yandex_bar_trend_query,
                    trendQuery.trim());
            remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_trend_query,
                    View.VISIBLE);
        }
    }

    /**
     * Reverses show by making yandex_text visible and the trend query gone; it is static, so the
     * bar can be reset without a response.
     */
    static void hide(@NonNull RemoteViews remoteViews) {
        remoteViews.setViewVisibility(LibResources.Ids.yandex_text, View.VISIBLE);
        remoteViews.setViewVisibility(LibResources.Ids.yandex_bar_trend_query,
                View.GONE);
    }
}
