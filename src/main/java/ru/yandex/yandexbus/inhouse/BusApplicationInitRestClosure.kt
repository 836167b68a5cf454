/*
 * Supplies URL handlers for the http protocol only: it loads the platform's built-in HTTP handler
 * by class name, chosen by SDK level, and wraps it with BusApplication.wrap. Other protocols get
 * null, and so does a failure to load, which is also logged.
 */
package ru.yandex.yandexbus.inhouse

import android.os.Build
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import timber.log.Timber

internal object BusApplicationInitRestClosure : URLStreamHandlerFactory {

    override fun createURLStreamHandler(protocol: String): URLStreamHandler? {
        if ("http" == protocol) {
            try {
                val name = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) "libcore.net.http.HttpHandler" else "com.android.okhttp.HttpHandler"
                val handler = Class.forName(name).newInstance() as URLStreamHandler
                return BusApplication.wrap(handler)
            } catch (e: Exception) {
                Timber.e(e)
            }

        }

        return null
    }
}
