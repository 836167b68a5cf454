package ru.yandex.yandexbus.inhouse.common.session

class SessionStatsCollectorWatchApplicationSessionsClosure(
    private val collector: SessionStatsCollector
) : AppStateNotifier.Listener {

    /**
     * Starting a session and reporting global parameters both happen on each return to foreground.
     */
    override fun onForeground() {
        SessionStatsCollector.onApplicationStartSession(collector)
        SessionStatsCollector.reportGlobalParameters(collector)
    }

    override fun onBackground() {
        SessionStatsCollector.onApplicationEndSession(collector)
    }

    /**
     * Intentionally empty; only foreground and background transitions matter here.
     */
    override fun onStateChanged() {
    }
}
