/*
 * Stores region JSON text as files in a private app directory and reads fallback copies bundled in
 * the app assets. Read and write failures are logged instead of thrown, so readers get null and
 * writers get no signal. regionFileNames lists the file names.
 */
package ru.yandex.yandexbus.inhouse.service.settings.regions

import android.content.Context
import android.content.SharedPreferences
import com.yandex.metrica.YandexMetrica
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import timber.log.Timber

class RegionsStorage(
        private val context: Context,
        val preferences: SharedPreferences
) {

    private val regionsDir : File = context.getDir("", Context.MODE_PRIVATE)

    fun saveFile(filename: String, data: String) {
        try {
            // mkdirs() runs before each write so the file can be created even if the directory is
            // gone. Any exception is only logged.
            regionsDir.mkdirs()
            File(regionsDir, filename).writeText(data)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Returns contents of the stored region file, or null if there is no such file or it can't be read.
     */
    fun readFile(filename: String): String? {
        var regionsContents: String? = null
        val dir = File(regionsDir, filename)
        // A missing file returns null without logging.
        if (!dir.exists())
            return null

        try {
            regionsContents = FileInputStream(dir).bufferedReader().use { it.readText() }

        } catch (ioe: IOException) {
            // An unreadable file is deleted, so the next call returns null from the exists()
            // check.
            dir.delete()
            Timber.e(ioe)
        }
        return regionsContents
    }

    fun readAssetFile(filename: String): String? {
        var regionsContents: String? = null
        try {
            regionsContents = context.applicationContext.assets.open(filename)
                    .bufferedReader()
                    .use { it.readText() }

        } catch (e: Exception) {
            Timber.d(e, "Error getting regions from assets")
            YandexMetrica.reportError("Error getting regions file contents", e)
        }

        return regionsContents

    }


    companion object {
        val regionFileNames = listOf("regions_en.json", "regions_hu.json", "regions_fi.json", "regions_ua.json", "regions.json")
    }

}
