package ru.yandex.searchlib.util;

import android.app.PendingIntent;
import android.os.Build;
import android.widget.RemoteViews;

public class RemoteViewsUtils {

    /**
     * On API 15 a null intent is skipped, so the view keeps whatever click intent it had before.
     */
    public static void setClickPendingIntent(final RemoteViews views, final int viewId, final PendingIntent pendingIntent) {
        // on API 15 a null pending intent is not set
        if (Build.VERSION.SDK_INT != 15 || pendingIntent != null) {
            views.setOnClickPendingIntent(viewId, pendingIntent);
        }
    }
}
