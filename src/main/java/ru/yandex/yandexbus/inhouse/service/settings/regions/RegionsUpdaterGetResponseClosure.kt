/*
 * Downloads the named region file as text on the calling thread. An IOException reaches
 * fromCallable and is delivered as onError, so nothing gets recorded.
 */
package ru.yandex.yandexbus.inhouse.service.settings.regions

import java.io.IOException
import java.util.concurrent.Callable

class RegionsUpdaterGetResponseClosure(private val updater: RegionsUpdater, private val fileName: String) : Callable<String> {

    @Throws(IOException::class)
    override fun call(): String {
        return readResponse()
    }

    @Throws(IOException::class)
    private fun readResponse(): String = updater
            .requestStream("https://files.example/$fileName")
            .bufferedReader()
            .use { it.readText() }

}
