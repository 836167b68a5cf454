/*
 * Builds the file-backed storage for favorites, naming the file with
 * FavoritesProvider.getStorageName() inside a private directory obtained from the given context.
 */
package ru.yandex.yandexbus.inhouse.provider.di.qualifiers

import android.content.Context
import ru.yandex.yandexbus.inhouse.provider.FavoritesProvider
import ru.yandex.yandexbus.inhouse.storage.FileStorage
import java.io.File

object FavoriteExportModule {

    @JvmStatic
    fun createFavoritesStorage(context: Context): FileStorage {
        return FileStorage(File(context.getDir("", Context.MODE_PRIVATE), FavoritesProvider.getStorageName()))
    }
}
