/*
 * A FilenameFilter for use with File.list or File.listFiles.
 */
package ru.yandex.yandexmapkit.utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose name ends with the given extension (with its dot, e.g. ".xml").
 */
public class ExtensionFilter implements FilenameFilter {
    private final String extension;

    public ExtensionFilter(String extension) {
        this.extension = extension;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Case-sensitive, so ".XML" does not pass for ".xml"; an empty extension accepts every
        // name.
        return name.endsWith(extension);
    }
}
