/*
 * Creates bar-style renderers for currency rates. createRenderer casts the data to
 * RatesInformerData and wraps it, and the renderer reports data only when USD or EUR has a value.
 */
package ru.yandex.searchlib.informers.main;

import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.InformerViewRendererFactory;
import ru.yandex.searchlib.NotificationConfig;

public final class BarRatesInformerViewRendererFactory implements InformerViewRendererFactory {

    @Override
    public final InformerViewRenderer createRenderer(final Context context,
                                                     final NotificationConfig notificationConfig,
                                                     final InformerData data) {
        // A non-rates InformerData throws ClassCastException. A null data passes the cast and
        // later yields hasData() false.
        final RatesInformerData ratesInformerData = (RatesInformerData) data;
        return new BarRatesInformerViewRenderer(notificationConfig, ratesInformerData);
    }

    static class BarRatesInformerViewRenderer extends RatesInformerViewRenderer {

        private final NotificationConfig notificationConfig;

        BarRatesInformerViewRenderer(final NotificationConfig notificationConfig, final RatesInformerData data) {
            super(data);
            this.notificationConfig = notificationConfig;
        }

        /**
         * Only delegates to the parent, and is final so it can't be altered further down.
         */
        @Override
        public final void updateViews(final Context context, final RemoteViews remoteView,
                                      final boolean isFinalRenderer) {
            super.updateViews(context, remoteView, isFinalRenderer);
        }

        /**
         * True if either slot drawn by the parent renderer would show a number. USD with a value
         * and EUR missing counts as data, and both values null does not.
         */
        @Override
        public final boolean hasData() {
            final RatesInformerData data = this.data;
            if (data != null) {

                final RatesInformerData.CurrencyRate usd = data.getRate("USD");
                final RatesInformerData.CurrencyRate eur = data.getRate("EUR");
                return (usd != null && usd.getValue() != null)
                        || (eur != null && eur.getValue() != null);
            }
            return false;
        }
    }
}
