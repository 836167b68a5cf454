package ru.yandex.yandexbus.inhouse.utils.analytics

/**
 * The countdown screen's event of going over to the maps app.
 */
fun welcomeCountdown(action: GenaAppAnalytics.WelcomeCountdownAction, hasMaps: Boolean) =
        GenaAppAnalytics.logWelcomeCountdown(action, hasMaps)
