/*
 * Reports application launches through MetricaLogger with the kind fixed to "bar".
 */
package ru.yandex.searchlib.stat;

public final class BarApplicationLaunchStat implements ApplicationLaunchStat {

    private final MetricaLogger metricaLogger;

    public BarApplicationLaunchStat(MetricaLogger logger) {
        metricaLogger = logger;
    }

    @Override
    public final void reportLaunch(String kind,
                                   String application,
                                   String source,
                                   String intentAction,
                                   String intentData) {
        // The kind argument is ignored, so every launch passed here is logged as a bar launch.
        metricaLogger.reportApplicationOpen("bar", application, source, intentAction, intentData);
    }
}
