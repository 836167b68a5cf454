/*
 * Content provider that exposes a single private file, favorite_storage, for read-only access
 * through one URI. onCreate registers the URI and resolves the file, and openFile hands out a
 * descriptor only for that URI and only if the file exists. The query, insert, update, delete and
 * type operations return null or 0.
 */
package ru.yandex.yandexbus.inhouse.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

@SuppressLint("Registered")
class FavoritesProvider : ContentProvider() {

    /**
     * Set in onCreate, which Android calls before any openFile request.
     */
    internal lateinit var file: File

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        // A null path matches only the bare authority, which is the package name plus
        // ".provider.favorites". No path segments are accepted.
        uriMatcher.addURI(context!!.packageName + authoritySuffix, null, matchCode)

        val externalFilesDir = context!!.getDir("", Context.MODE_PRIVATE)
        file = File(externalFilesDir, storageName)

        return true
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        if (uriMatcher.match(uri) == matchCode) {
            if (file.exists()) {
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            }
        }

        // A non-matching URI or a missing file both give null rather than an exception.
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    companion object {

        private var authoritySuffix = ".provider.favorites"
        private var storageName = "favorite_storage"

        private val matchCode = 0

        /**
         * Exposes the file name used for this provider's file.
         */
        fun getStorageName(): String = storageName
    }

}
