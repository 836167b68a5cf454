/*
 * Gate for analytics events: with no reporter set it does nothing, and with one set it renders
 * each event to JSON.
 */
package com.yandex.suggest.analitics;

import com.yandex.suggest.utils.Log;

import org.json.JSONException;

public class SuggestEventReporter {

    private static final String LOG_TAG = "[SSDK:SuggestEventReporter]";

    private final StatEventReporter reporter;

    public SuggestEventReporter(final StatEventReporter proxy) {
        this.reporter = proxy;
    }

    public final boolean isEnabled() {
        return reporter != null;
    }

    public final void report(final AnalyticsEvent event) {
        if (reporter != null) {
            try {
                event.toJson();
            } catch (JSONException e) {
                Log.errorWithThrowable(LOG_TAG, "Suggest metrica error", e);
            }
        }
    }
}
