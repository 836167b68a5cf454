/*
 * Creates bar-style weather renderers. createRenderer casts the data to WeatherInformerData and
 * passes the context to the parent renderer, and hasData requires both an icon and a usable
 * temperature.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.NotificationConfig;

public final class BarWeatherInformerViewRendererFactory implements InformerViewRendererFactory {

    @Override
    public final InformerViewRenderer createRenderer(final Context context,
                                                     final NotificationConfig notificationConfig,
                                                     final InformerData data) {
        // A mismatched data type throws ClassCastException. Null is allowed and makes hasData()
        // false.
        final WeatherInformerData weatherInformerData = (WeatherInformerData) data;
        return new BarWeatherInformerViewRenderer(context, notificationConfig, weatherInformerData);
    }

    static class BarWeatherInformerViewRenderer extends WeatherInformerViewRenderer {

        private final NotificationConfig notificationConfig;

        BarWeatherInformerViewRenderer(final Context context,
                                       final NotificationConfig notificationConfig,
                                       final WeatherInformerData data) {
            super(context, data);
            this.notificationConfig = notificationConfig;
        }

        @Override
        public final void updateViews(final Context context, final RemoteViews remoteView,
                                      final boolean isFinalRenderer) {
            super.updateViews(context, remoteView, isFinalRenderer);
        }

        /**
         * Needs a non-null icon URI and a non-null temperature other than -274. A temperature of 0
         * with an icon passes.
         */
        @Override
        public final boolean hasData() {
            final WeatherInformerData data = this.data;
            return data != null && MainInformers.isPresent(data.getIconUri())
                    && MainInformers.isValidTemperature(data.getTemperature());
        }
    }
}
