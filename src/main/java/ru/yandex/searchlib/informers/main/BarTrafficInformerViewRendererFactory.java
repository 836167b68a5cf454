/*
 * Creates bar-style traffic renderers. createRenderer casts the data to TrafficInformerData, and
 * hasData accepts it only when its status and level both pass the MainInformers checks.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.NotificationConfig;

public final class BarTrafficInformerViewRendererFactory implements InformerViewRendererFactory {

    @Override
    public final InformerViewRenderer createRenderer(final Context context,
                                                     final NotificationConfig notificationConfig,
                                                     final InformerData data) {
        // Any other InformerData type throws ClassCastException here. Null passes through.
        final TrafficInformerData trafficInformerData = (TrafficInformerData) data;
        return new BarTrafficInformerViewRenderer(notificationConfig, trafficInformerData);
    }

    static class BarTrafficInformerViewRenderer extends TrafficInformerViewRenderer {

        private final NotificationConfig notificationConfig;

        BarTrafficInformerViewRenderer(final NotificationConfig notificationConfig, final TrafficInformerData data) {
            super(data);
            this.notificationConfig = notificationConfig;
        }

        @Override
        public final void updateViews(final Context context, final RemoteViews remoteView,
                                      final boolean isFinalRenderer) {
            super.updateViews(context, remoteView, isFinalRenderer);
        }

        /**
         * Status must be GREEN, YELLOW or RED in any case and level must be 0 to 10. Status "red"
         * with level 11 fails.
         */
        @Override
        public final boolean hasData() {
            final TrafficInformerData data = this.data;
            return data != null && MainInformers.isValidStatus(data.getStatus())
                    && MainInformers.isValidLevel(data.getLevel());
        }
    }
}
