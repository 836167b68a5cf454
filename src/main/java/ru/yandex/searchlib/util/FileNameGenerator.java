/*
 * Names come from HashUtils.md5Hex of the id; FileCache uses this to map each cache key to its
 * file.
 */
package ru.yandex.searchlib.util;

public final class FileNameGenerator {

    private FileNameGenerator() {
    }

    /**
     * Turns any id (a cache key, a URL) into a name that is safe for the file system: the same id
     * always gives the same name.
     */
    public static String generateFileName(final String id) {
        return HashUtils.md5Hex(id);
    }
}
