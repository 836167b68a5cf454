/*
 * Picks and builds the renderer for one informer's data under a given notification configuration.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;

public interface InformerViewRendererFactory {

    InformerViewRenderer createRenderer(Context context, NotificationConfig notificationConfig, InformerData data);
}
