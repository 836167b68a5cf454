/*
 * Watches a stream of clicks and, once enough have arrived, builds a text of app information,
 * copies it to the clipboard as plain text and shows a confirming toast.
 */
package ru.yandex.yandexbus.inhouse.utils.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import ru.yandex.yandexbus.R
import ru.yandex.yandexbus.inhouse.model.CityLocationInfo
import ru.yandex.yandexbus.inhouse.service.location.LocationService
import rx.Observable
import rx.Subscription

/**
 * Copies the app's diagnostic info (see [GeneralAppInfoProvider]) to the clipboard on the fifth
 * click of the given stream, as the about screen's hidden logo gesture.
 */
class AppInfoClipboardCreator(
    private val context: Context,
    private val region: CityLocationInfo?,
    private val locationService: LocationService
) {

    /**
     * skip(4) drops the first four clicks and take(1) passes the fifth, after which the
     * subscription completes, so the copy happens at most once per run; unsubscribing earlier
     * cancels it.
     */
    fun run(clicks: Observable<*>): Subscription =
        clicks.skip(CLICKS_TO_COPY - 1).take(1).subscribe { copy() }

    private fun copy() {
        // A null region contributes an empty name rather than failing.
        val info = GeneralAppInfoProvider.buildAppInfo(context, region?.name.orEmpty(), locationService.location)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("info", info))
        Toast.makeText(context, R.string.info_copied, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val CLICKS_TO_COPY = 5
    }
}
