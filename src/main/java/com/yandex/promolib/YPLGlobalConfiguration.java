package com.yandex.promolib;

import android.content.Context;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;

import com.yandex.promolib.contentprovider.YPLContentProvider;
import com.yandex.promolib.utils.DBUtils;

import java.util.Locale;

/**
 * The version of this library, and the versions of the library in other applications, which
 * their content providers report.
 */
public final class YPLGlobalConfiguration {
    private static final int LIBRARY_API_LEVEL = 161;
    private static final String BUILD_TYPE = "release";

    private YPLGlobalConfiguration() {
    }

    public static int getLibraryApiLevel() {
        return LIBRARY_API_LEVEL;
    }

    public static String getBuildType() {
        return BUILD_TYPE;
    }

    /**
     * The version of the library that declares the application's own promo service: this one.
     */
    public static VersionInfo libVersion(final Context context, final ServiceInfo serviceInfo) {
        return new VersionInfo(Integer.toString(LIBRARY_API_LEVEL), BUILD_TYPE);
    }

    /**
     * The version that the package's content provider reports; null where it answers nothing.
     */
    public static VersionInfo libVersionFromProvider(final Context context, final String packageName) {
        VersionInfo result = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    Uri.parse(String.format(Locale.US, YPLContentProvider.LIB_VERSION_CONTENT_PATH, packageName)),
                    null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = new VersionInfo(cursor.getString(cursor.getColumnIndex("lib_version_number")),
                        cursor.getString(cursor.getColumnIndex("lib_version_build_type")));
            }
        } catch (Exception e) {
            result = null;
        } finally {
            DBUtils.closeCursor(cursor);
        }
        return result;
    }

    public static final class VersionInfo {
        private final String mVersion;
        private final String mBuildType;

        VersionInfo(final String version, final String buildType) {
            mVersion = version;
            mBuildType = buildType;
        }

        public String getVersion() {
            return mVersion;
        }

        public String getBuildType() {
            return mBuildType;
        }
    }
}
