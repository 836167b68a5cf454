package com.yandex.mapkit.offline_cache.internal;

import android.os.Environment;

import java.io.File;

public class AvailableSpace {
    /**
     * Returns the usable space on the filesystem that holds the given path. It returns 0 when that
     * space cannot be determined.
     */
    public static long getAvailableSpaceForInstallation(String direcotryPath) {
        return getAvailableSpaceOnFilesystem(direcotryPath);
    }

    /**
     * Returns approximate available space for downloading. If external storage is available
     * space on it is checked. Otherwise returns space on internal storage. This method makes
     * assumption that for downloading data will be used external storage.
     * @return available space in bytes.
     */
    public static long getAvailableSpaceForDownloading() {
        String path;
        // External storage counts only when it is mounted. Otherwise the download cache partition
        // is measured.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        else
        {
            path = Environment.getDownloadCacheDirectory().getPath();
        }

        return getAvailableSpaceOnFilesystem(path);
    }

    /**
     * Checks the path by prefix against the external storage directory. It returns false whenever
     * external storage is not mounted.
     */
    public static boolean isExternalStoragePartition(String path) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            return false;
        }

        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
        return path.startsWith(sdCardPath);
    }

    // Reports 0 instead of throwing when the space cannot be determined.
    private static long getAvailableSpaceOnFilesystem(String filesystem) {
        try {
            return new File(filesystem).getUsableSpace();
        } catch (Exception e) {
            return 0;
        }
    }
}
