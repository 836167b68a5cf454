package ru.yandex.yandexbus.inhouse.common.session

class SessionStatsCollectorWatchApplicationSessionsClosure(
    private val collector: SessionStatsCollector
) : AppStateNotifier.Listener {

    /**
     * Starting a session and reporting global parameters both happen on each return to foreground
     * (AppStateNotifierImpl calls onBackground when the first activity starts, onStateChanged when
     * the last one stops, as appInForegroundChanges reads them).
     */
    override fun onBackground() {
        SessionStatsCollector.onApplicationStartSession(collector)
        SessionStatsCollector.reportGlobalParameters(collector)
    }

    override fun onStateChanged() {
        SessionStatsCollector.onApplicationEndSession(collector)
    }

    /**
     * Intentionally empty; only foreground and background transitions matter here.
     */
    override fun onForeground() {
    }
}
