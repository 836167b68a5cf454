/*
 * Holds what orderRide needs to open a taxi: an installed-app check, the taxi package name, base
 * URIs for the app and web routes, and coordinate formatting.
 */
package ru.yandex.yandexbus.inhouse.service.taxi.yandex

import android.content.Context
import android.net.Uri
import java.util.Locale
import ru.yandex.yandexbus.inhouse.external.apps.YandexApps
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil

/**
 * The installed-app check is a parameter so it can be replaced, and the no-argument constructor
 * uses ApplicationsUtil.
 */
internal class YandexTaxiLauncher constructor(internal val appInstalledChecker: ((Context, String) -> Boolean)) {
    constructor() : this({ context, yandexPackageName -> ApplicationsUtil.checkAppInstalled(context, yandexPackageName) })

    internal val packageName = YandexApps.TAXI.packageName

    companion object {
        internal val WEB_REDIRECT_URI = Uri.parse("https://3.redirect.appmetrica.yandex.com/route?utm_source=yatransport&appmetrica_tracking_id=YOUR_APPMETRICA_TRACKING_ID")
        internal val TAXI_APP_URI = Uri.parse("yandextaxi://route?utm_source=yatransport&appmetrica_tracking_id=YOUR_APPMETRICA_TRACKING_ID")

        /**
         * The English locale forces a dot as the decimal separator, and %f gives six decimals,
         * e.g. 55.75 becomes "55.750000".
         */
        internal fun formatCoordinate(coordinate: Double) = "%f".format(Locale.ENGLISH, coordinate)
    }
}
