/*
 * Passes every argument to Tile's constructor unchanged and adds no state or behaviour, so only
 * its class tells it apart from a plain Tile.
 */
package ru.yandex.yandexmapkit.map;

import android.content.Context;

/**
 * A tile that the file cache doesn't keep: when the native cache has no data for it, FileCache
 * doesn't look for it in the cache files either.
 */
public class NoCacheTile extends Tile {
    public NoCacheTile(Context context, long timestamp, int x, int y, int zoom, int type, String key, boolean disabled,
            boolean needsScale) {
        super(context, timestamp, x, y, zoom, type, key, disabled, needsScale);
    }
}
