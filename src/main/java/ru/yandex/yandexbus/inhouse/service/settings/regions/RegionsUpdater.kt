/*
 * Decides when a region file should be downloaded again, and fetches it with OkHttp. The last
 * request time and the app version code used are kept in SharedPreferences. requestUpdate returns
 * an empty observable when under a day has passed and the version is not newer. Otherwise it
 * returns a cold observable that downloads on the io scheduler, and after the body is emitted it
 * records the time and version. Example: last request two hours ago with version 10 stored.
 * Current version 10 means empty; version 11 means a download.
 */
package ru.yandex.yandexbus.inhouse.service.settings.regions

import android.content.SharedPreferences
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.yandex.yandexbus.inhouse.service.settings.ApplicationProperties
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

class RegionsUpdater(
        private val preferences: SharedPreferences,
        private val okHttpClient: OkHttpClient,
        internal val appProperties: ApplicationProperties
) {

    /**
     * -1 means never requested. Then now minus -1 is well over a day, so an update is due.
     */
    fun getLastRequestTime() = preferences.getLong(REGIONS_LAST_REQUEST_TIME, -1)

    internal fun setLastRequestTime(time: Long) {
        preferences.edit().putLong(REGIONS_LAST_REQUEST_TIME, time).apply()
    }

    /**
     * -1 when nothing is saved, so any non-negative version code compares as newer.
     */
    internal fun getSavedAppVersion() = preferences.getLong(REGIONS_APP_VERSION, -1)

    internal fun setSavedAppVersion(version: Long) {
        preferences.edit().putLong(REGIONS_APP_VERSION, version).apply()
    }

    @Throws(IOException::class)
    internal fun requestStream(urlStr: String): InputStream {
        Timber.d("Prepare for regions request with url: $urlStr")
        val request = Request.Builder()
                .url(urlStr)
                .get()
                .build()
        val response = okHttpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            // On a non-success response the body is closed before throwing, so the connection is
            // released.
            response.body()?.close()
            throw IOException("Unexpected regions response code: ${response.code()}")
        }
        // checkNotNull throws IllegalStateException if OkHttp gave no body.
        val body = checkNotNull(response.body())
        return body.byteStream()
    }

    /**
     * Downloads the regions file at most once a day, or at once after an app update.
     */
    fun requestUpdate(fileName: String): Observable<String> =
            if (System.currentTimeMillis() - getLastRequestTime() < oneDayMillis
                    && !appProperties.versionCode.map(RegionsUpdaterAppUpdatedClosure(this)).orElse(false)) Observable.empty()
            else Observable.fromCallable(RegionsUpdaterGetResponseClosure(this, fileName))
                    .subscribeOn(Schedulers.io())
                    .doOnNext(RegionsUpdaterRequestUpdateClosure(this))

    companion object {
        private const val REGIONS_APP_VERSION = "ybus_app_version_regions_preference"
        private const val REGIONS_LAST_REQUEST_TIME = "regions_last_request_preference"

        private val oneDayMillis = TimeUnit.DAYS.toMillis(1)

    }

}
