/*
 * Filename filter for listing saved crash reports in a directory; it checks only the ".ycr"
 * suffix.
 */
package ru.yandex.core;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The saved crash reports: files named "<time>.ycr".
 */
class CrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".ycr");
    }
}
