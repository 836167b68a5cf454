/*
 * An immutable pair of strings, fixed at construction; the constructor doesn't check either for
 * null.
 */
package ru.yandex.yandexmapkit.map;

/**
 * A file of the tile cache found while erasing it: its folder and name.
 */
public class CacheFileEntry {
    public final String dir;
    public final String name;

    public CacheFileEntry(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }
}
