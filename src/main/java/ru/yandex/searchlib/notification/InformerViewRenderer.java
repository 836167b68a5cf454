/*
 * Renders one informer into notification RemoteViews; canBeShown reports whether its data is
 * enough to display.
 */
package ru.yandex.searchlib.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.RemoteViews;

/* package */
interface InformerViewRenderer {

    void show(@NonNull Context context, @NonNull RemoteViews view,
              int countAdditional);

    boolean canBeShown();
}
