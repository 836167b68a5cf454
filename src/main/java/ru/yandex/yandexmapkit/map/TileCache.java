/*
 * Keeps, in the order they were added, the tiles that hold a decoded bitmap, so that freeMemory
 * can clear the bitmaps of those the controller reports as out of view; every access to the set
 * goes through the object's lock.
 */
package ru.yandex.yandexmapkit.map;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import ru.yandex.yandexmapkit.MapController;

/**
 * The tiles that hold a bitmap of their own, oldest first. When memory runs short, freeMemory
 * drops the bitmaps of the tiles not in view; they are decoded again from their data when needed.
 */
public class TileCache {
    private final MapController controller;
    private final LinkedHashSet<Tile> tiles = new LinkedHashSet<Tile>();

    public TileCache(MapController controller) {
        this.controller = controller;
    }

    public synchronized void addTile(Tile tile) {
        tiles.add(tile);
    }

    public synchronized void removeTile(Tile tile) {
        tiles.remove(tile);
    }

    public void freeMemory() {
        ArrayList<Tile> held;
        // The set is copied under the lock and walked outside it, so visibility checks and bitmap
        // releases never hold the lock, and tiles added or removed meanwhile cannot disturb the
        // loop.
        synchronized (this) {
            held = new ArrayList<Tile>(tiles);
        }
        for (Tile tile : held) {
            if (!controller.isTileVisible(tile)) {
                // The tile stays in the set; only its bitmap and bitmapState are reset.
                tile.setBitmap(null);
                tile.bitmapState = 0;
            }
        }
        System.gc();
    }
}
