/*
 * Wraps another URL handler so that requests follow the device locale. When parsing, a spec that
 * contains the mapkit printer endpoint is rewritten to the printer_ua endpoint with a lang query
 * parameter, but only under a Ukrainian language or country. When opening a connection, it
 * delegates to the wrapped handler and adds lang and Accept-Language headers. Both paths read
 * Locale.getDefault() at call time, so a locale change applies to the next URL without rebuilding
 * the handler.
 */
package ru.yandex.yandexbus.inhouse

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Locale

class BusApplicationCompanionWrapClosure internal constructor(private val handler: URLStreamHandler) : URLStreamHandler() {

    override fun parseURL(url: URL, origSpec: String, start: Int, end: Int) {
        var spec = origSpec
        var end2 = end
        if (spec.contains("api.mobile.maps.yandex.net/mapkit/printer")) {
            val locale = Locale.getDefault()
            val language = locale.language
            val country = locale.country
            // Either condition alone triggers the rewrite: for ru_UA the country is "UA", so the
            // spec goes to printer_ua with lang=ru-UA.
            if (language != "uk" && country != "UA") {
                // do nothing
            } else {
                // Ukrainian language or country is served by the separate printer endpoint
                spec = spec.replace(
                        "api.mobile.maps.yandex.net/mapkit/printer?",
                        "api.mobile.maps.yandex.net/printer_ua?lang=" + language + "-" + country + "&")
                // The replacement makes the spec longer, so the end index must follow it, or super
                // would parse a cut-off spec.
                end2 = spec.length
            }
        }
        super.parseURL(url, spec, start, end2)
    }

    override fun openConnection(url: URL): URLConnection {
        try {
            val locale = Locale.getDefault()
            val language = locale.language
            val country = locale.country
            // openConnection is protected, so the wrapped handler is invoked reflectively
            val openConnMethod = URLStreamHandler::class.java!!.getDeclaredMethod("openConnection", *arrayOf<Class<*>>(URL::class.java!!))
            openConnMethod.isAccessible = true
            val connection = openConnMethod.invoke(handler, url) as URLConnection
            // For uk_UA this header is "uk-ua", with the country lowercased, while Accept-Language
            // below keeps "uk-UA".
            connection.addRequestProperty("lang", "$language-${country.toLowerCase(Locale.US)}")
            connection.addRequestProperty("Accept-Language", "$language-$country")

            return connection
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: IllegalArgumentException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            // An IOException thrown by the wrapped handler is rethrown as is, so callers see an
            // ordinary I/O failure rather than a RuntimeException.
            val targetException = e.targetException
            if (targetException is IOException) {
                throw targetException
            }
            throw RuntimeException(e)
        }

    }
}
