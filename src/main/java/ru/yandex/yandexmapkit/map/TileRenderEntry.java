/*
 * Holds, for one listener on one tile, the revision last drawn there; JamsLayer compares it with
 * its current revision in needsUpdate and stores the revision in renderTile after drawing.
 */
package ru.yandex.yandexmapkit.map;

/**
 * A listener's state on one tile: the version of the listener's data last drawn there, -1 when
 * none (from the start and after cleanup, when the tile gets a new bitmap).
 */
public class TileRenderEntry {
    private final TileRenderListener listener;
    /**
     * Starts at -1, so a fresh entry differs from any revision counted up from 0.
     */
    private int version = -1;

    public TileRenderEntry(TileRenderListener listener) {
        this.listener = listener;
    }

    public TileRenderListener getRenderListener() {
        return listener;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void cleanup() {
        version = -1;
    }
}
