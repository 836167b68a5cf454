/*
 * Opens the Yandex Maps app through its yandexmaps URIs, falling back to an install redirect when
 * the app is not installed, and formats map points as coordinate text.
 */
package ru.yandex.yandexbus.inhouse.ymaps

import android.content.Context
import android.net.Uri

import com.yandex.mapkit.geometry.Point

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ru.yandex.yandexbus.inhouse.external.apps.YandexApps
import ru.yandex.yandexbus.inhouse.utils.util.ApplicationsUtil
import ru.yandex.yandexbus.inhouse.utils.util.IntentUtils

object YMapsNavigatorHelper {
    val installRedirectUri: Uri = Uri.parse("https://redirect.appmetrica.yandex.com/serve/TRACKING_LINK_ID")

    /**
     * English symbols keep the decimal separator a dot in every locale, and at most six fractional
     * digits are printed, e.g. 55.7558261 becomes 55.755826.
     */
    private val coordinateFormat by lazy {
        DecimalFormat("#.######", DecimalFormatSymbols(Locale.ENGLISH))
    }

    /**
     * When the app is missing, the requested URI is replaced by the install redirect, so the
     * target place is not passed on.
     */
    fun openUri(context: Context, uri: Uri) {
        if (isMapsInstalled(context)) {
            IntentUtils.openUri(context, uri)
        } else {
            IntentUtils.openUri(context, installRedirectUri)
        }
    }

    fun openMasstransit(context: Context) {
        val uri = Uri.parse("yandexmaps://?l=masstransit")
        openUri(context, uri)
    }

    fun openWhatsHere(context: Context, point: Point, zoom: Int) {
        // The maps app expects "longitude,latitude" here
        val uri = Uri.parse(
                "yandexmaps://maps.yandex.ru/?whatshere[point]=%s&whatshere[zoom]=%s"
                        .format("${coordinateFormat.format(point.longitude)},${coordinateFormat.format(point.latitude)}", zoom))
        openUri(context, uri)
    }

    /**
     * Unlike openWhatsHere, this puts latitude first.
     */
    fun formatPoint(point: Point) = "${coordinateFormat.format(point.latitude)},${coordinateFormat.format(point.longitude)}"

    fun isMapsInstalled(context: Context) =
            ApplicationsUtil.isAppInstalled(context, YandexApps.MAPS.packageName)

}
