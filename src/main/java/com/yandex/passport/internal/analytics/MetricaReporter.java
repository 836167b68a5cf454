/*
 * Adapts ClientMessenger to the analytics library's reporter. Events go by their name with
 * parameters, and errors go with their message and Throwable, both passed straight through.
 */
package com.yandex.passport.internal.analytics;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.experiments.Experiments;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the passport's events through the analytics reporter.
 */
public final class MetricaReporter implements ClientMessenger {
    private final IReporterInternal reporter;
    private final Experiments experiments;

    public MetricaReporter(IReporterInternal reporter, Experiments experiments) {
        this.reporter = reporter;
        this.experiments = experiments;
    }

    @Override
    public void reportEvent(Events.EventBase event, Map<String, String> params) {
        // The copy gives the Map<String, Object> that the reporter call takes, so the caller's map
        // itself is not handed on.
        reporter.reportEvent(event.getName(), new HashMap<String, Object>(params));
    }

    @Override
    public void reportError(String message, Throwable error) {
        reporter.reportError(message, error);
    }
}
