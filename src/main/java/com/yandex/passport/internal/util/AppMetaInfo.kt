/*
 * Reads the auth SDK's manifest meta-data values for a package and compares a content provider's
 * read permission with the library's permission name. A missing package, meta-data bundle or key
 * gives 0 instead of an error, except that getInternalVersion does not catch a missing package.
 */
package com.yandex.passport.internal.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import com.yandex.passport.internal.Logger2
import com.yandex.passport.internal.PassportConstants

internal object AppMetaInfo {

    private val TAG = AppMetaInfo::class.java.simpleName

    @JvmStatic
    fun getSdkVersion(packageManager: PackageManager, packageName: String): Float {
        try {
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val meta = ai.metaData

            // The containsKey check separates an absent key from a stored value. An absent key
            // falls through to 0f, so 0 means no version is declared.
            if (meta != null && meta.containsKey("com.yandex.auth.VERSION")) {
                return meta.getFloat("com.yandex.auth.VERSION", 0f)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.error(TAG, "Can't find package with name $packageName", e)
        }

        return 0f
    }

    @JvmStatic
    fun hasDefaultReadPermission(pi: ProviderInfo?): Boolean {
        // A null ProviderInfo gives a null left side, so the result is true then only if
        // getPermission also returns null.
        return pi?.readPermission == PassportConstants.PermissionName.getPermission()
    }

    @JvmStatic
    fun getInternalVersion(context: Context): Int {
        val pm = context.packageManager
        // There is no catch here, so a NameNotFoundException reaches the caller.
        val pi = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        if (pi != null && pi.metaData != null) {
            return pi.metaData.getInt("com.yandex.auth.INTERNAL_VERSION", 0)
        }
        return 0
    }
}
