/*
 * Wraps one 4-byte value read from a TileHeader's entry table.
 */
package ru.yandex.yandexmapkit.map;

/**
 * One entry of a tile data header's table; the first holds the size of the tile's image.
 */
public class TileEntryInfo {
    public final int value;

    public TileEntryInfo(int value) {
        this.value = value;
    }
}
