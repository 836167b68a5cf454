/*
 * Declares what the tiled surface asks of a layer that paints into tile bitmaps: an entry per tile
 * to keep its drawing state, a priority, a visibility switch, a test for redrawing and the drawing
 * itself.
 */
package ru.yandex.yandexmapkit.map;

import android.graphics.Canvas;

/**
 * Something drawn into the tiles' bitmaps (a polyline, the jams). Each tile keeps one entry per
 * listener, in priority order; a listener draws into a tile when it is visible and its mark on the
 * tile is not set, and needsUpdate makes the tile draw afresh.
 */
public interface TileRenderListener {
    TileRenderEntry createEntry(Tile tile);

    byte getPriority();

    boolean isVisible();

    boolean needsUpdate(Tile tile);

    /** Draws into the tile's canvas; true when something was drawn. */
    boolean renderTile(Tile tile, Canvas canvas);
}
