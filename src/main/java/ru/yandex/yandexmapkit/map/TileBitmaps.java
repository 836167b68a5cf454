/*
 * Holds the tiles in one map, keyed by Tile.makeKey and guarded by that map's monitor. updateTiles
 * changes the map, and draw copies it. updateTiles finds the level and the range of tile indexes
 * that the four view corners cover. It then creates missing tiles, prunes the rest and decodes
 * tiles whose data changed, and asks TileManager for the new tiles after releasing the lock. draw
 * places every tile by its own level's tile size around the same centre and scale, so tiles of two
 * levels line up, with the farther level drawn first.
 */
package ru.yandex.yandexmapkit.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.MapModel;
import ru.yandex.yandexmapkit.MapRotator;
import ru.yandex.yandexmapkit.utils.Point;

/**
 * The tiled surface: the tiles that cover the view at the zoom level nearest to the current zoom,
 * scaled to the current zoom around the map centre, and the conversion between view pixels and
 * map coordinates (with the map's rotation). At zoom z the world is 2^(z+1) tiles of 128 units
 * times 2^(23-z) a side; one map unit is Tile.getFactorSizeTile() * 2^(zoom-23) pixels. Tiles of
 * the previous level stay drawn under the new ones until these all have their bitmaps.
 */
public class TileBitmaps {
    /** Under the tiles whose data hasn't come yet. */
    public static Bitmap blankBitmap;
    /** Where the server has no tile. */
    public static Bitmap stubBitmap;
    /** The data of a tile that the server doesn't have. */
    public static final byte[] stubData = new byte[0];

    /**
     * BACKGROUND_COLOR fills the whole view before tiles are drawn, and it fills blankBitmap;
     * STUB_COLOR fills stubBitmap.
     */
    private static final int BACKGROUND_COLOR = 0xFFEEEAE2;
    private static final int STUB_COLOR = 0xFFD6D2CA;
    /** The scheme layer of ymk_map_layers. */
    private static final int DEFAULT_MAP_TYPE = 1;

    private final MapController controller;
    private final MapModel model;
    private final TileManager manager;
    /**
     * The monitor of this map also guards renderListeners, the level fields and the tiles'
     * decoding and rendering.
     */
    private final HashMap<Long, Tile> tiles = new HashMap<Long, Tile>();
    /**
     * Every tile that newTile makes gets all of these, and adding or removing a listener updates
     * every tile already held.
     */
    private final List<TileRenderListener> renderListeners = new ArrayList<TileRenderListener>();
    /**
     * Bitmap filtering smooths tiles drawn at a scale other than 1.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * One rectangle, reused by draw for every tile.
     */
    private final RectF dst = new RectF();

    /**
     * Tiles of another type are dropped at the next update and skipped when drawing, so a change
     * shows without a clear.
     */
    private volatile int mapType = DEFAULT_MAP_TYPE;
    private volatile int width;
    private volatile int height;
    /**
     * The level of the tiles last asked for.
     */
    private volatile int zoomLevel = MapModel.DEFAULT_ZOOM;
    /**
     * The earlier level whose tiles stay drawn while the current level is incomplete; -1 for none.
     */
    private int fallbackLevel = -1;
    private volatile int minTileX;
    private volatile int minTileY;
    /**
     * With max at -1 and min at 0, isVisible is false for every tile until the first update.
     */
    private volatile int maxTileX = -1;
    private volatile int maxTileY = -1;
    private volatile boolean started;

    public TileBitmaps(MapController controller, MapModel model, TileManager manager) {
        this.controller = controller;
        this.model = model;
        this.manager = manager;
        // the tiles' decoding options, which a change of tile size (HD) rewrites, exist from here
        Tile.initDecodeOptions(controller.getContext());
    }

    private static long tileUnits(int zoom) {
        // The shift is done on a long, so zoom 0 gives 128 << 23 without overflow. 2^(z+1) tiles
        // of this size make a world 2^31 units wide at every level.
        return 128L << (23 - zoom);
    }

    /**
     * Static and synchronized because the two bitmaps are shared by every instance. They are made
     * again only when missing or when the tile size no longer matches their width, and stubBitmap
     * is always remade along with blankBitmap.
     */
    private static synchronized void ensureBitmaps() {
        int size = Tile.getSizeTile();
        if (blankBitmap == null || blankBitmap.getWidth() != size) {
            blankBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            blankBitmap.eraseColor(BACKGROUND_COLOR);
            stubBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            stubBitmap.eraseColor(STUB_COLOR);
        }
    }

    /** Pixels per map unit at the current zoom. */
    public float getScale() {
        // The zoom is fractional, so the scale changes smoothly between levels. With both factors
        // at 1, zoom 23 gives 1 pixel per unit, and zoom 22.5 gives about 0.707.
        return Tile.getFactorSizeTile() * Tile.getFactorScaleTile() * (float) Math.pow(2, model.getZoomCurrent() - 23);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * Takes effect at the next update or draw; a zero width or height makes both do nothing.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void start() {
        // The bitmaps are made before started is set, so an update never runs before they exist.
        ensureBitmaps();
        started = true;
    }

    public void stop() {
        started = false;
        // Clearing cancels and drops every tile, so a later start asks for all of them again.
        clear();
    }

    public void resume() {
        controller.notifyRepaint();
    }

    /** Keeps the current level's tiles drawn until the next level's are all there. */
    public void prepareZoom() {
        synchronized (tiles) {
            // Under the lock, so updateTiles sees the level and the tiles together.
            fallbackLevel = zoomLevel;
        }
    }

    /** Drops every tile (after a change of tile size or night mode). */
    public void clear() {
        synchronized (tiles) {
            for (Tile tile : tiles.values()) {
                // Dropped as in the pruning of updateTiles: marked canceled, then reset.
                tile.isCanceled = true;
                tile.reset();
            }
            tiles.clear();
        }
        // Remakes the blank and stub bitmaps if the tile size changed.
        ensureBitmaps();
    }

    public void refresh() {
        controller.notifyRepaint();
    }

    public void addRenderListener(TileRenderListener listener) {
        synchronized (tiles) {
            if (!renderListeners.contains(listener)) {
                renderListeners.add(listener);
            }
            for (Tile tile : tiles.values()) {
                tile.addRenderListener(listener);
            }
        }
        // Asks for a repaint so the change shows.
        controller.notifyRepaint();
    }

    public void removeRenderListener(TileRenderListener listener) {
        synchronized (tiles) {
            renderListeners.remove(listener);
            for (Tile tile : tiles.values()) {
                tile.removeRenderListener(listener);
            }
        }
        controller.notifyRepaint();
    }

    /** True when the tile of the current level at (tileX, tileY) is in view. */
    public boolean isVisible(int tileX, int tileY) {
        return tileX >= minTileX && tileX <= maxTileX && tileY >= minTileY && tileY <= maxTileY;
    }

    /** True while the tile is one of this surface's. */
    public boolean holds(Tile tile) {
        synchronized (tiles) {
            // An identity check: after a clear, a new tile with the same key makes this false for
            // the old one.
            return tiles.get(Tile.makeKey(tile.tileX, tile.tileY, tile.zoom, tile.type)) == tile;
        }
    }

    /** Where a map point is shown in the view. */
    public PointF toScreen(Point point) {
        float scale = getScale();
        // Example: width 800, centre x 1000, point x 1100 and scale 0.5 give 400 + 50 = 450,
        // before any turn.
        float x = width / 2f + (point.x - model.getX()) * scale;
        float y = height / 2f + (point.y - model.getY()) * scale;
        MapRotator rotator = controller.getMapRotator();
        // The turn is applied to the unturned position, around the rotator's pivot.
        return rotator.isRotated() ? rotator.fromPointF(x, y) : new PointF(x, y);
    }

    /** The map point shown at (x, y) in the view. */
    public Point toPoint(float x, float y, Point out) {
        MapRotator rotator = controller.getMapRotator();
        if (rotator.isRotated()) {
            // The reverse order of toScreen: first undo the turn, then undo the projection.
            PointF p = rotator.toPointF(x, y);
            x = p.x;
            y = p.y;
        }
        float scale = getScale();
        if (out == null) {
            out = new Point();
        }
        // The cast truncates toward zero, so -2.7 units becomes -2, and points on either side of
        // the centre round toward it.
        out.x = model.getX() + (long) ((x - width / 2f) / scale);
        out.y = model.getY() + (long) ((y - height / 2f) / scale);
        return out;
    }

    /** A move of (dx, dy) view pixels in map units. */
    public Point toDelta(float dx, float dy, Point out) {
        MapRotator rotator = controller.getMapRotator();
        if (rotator.isRotated()) {
            // The same +angle turn as toPointF, but without a pivot, since a move has no position.
            double rad = Math.toRadians(rotator.getAngle());
            float x = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
            dy = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
            dx = x;
        }
        float scale = getScale();
        if (out == null) {
            out = new Point();
        }
        out.x = (long) (dx / scale);
        out.y = (long) (dy / scale);
        return out;
    }

    private Tile newTile(int x, int y, int zoom, int type, boolean night) {
        MapLayer layer = controller.getMapLayerByLayerId(type);
        // A layer the controller doesn't know counts as allowing night mode; the result is passed
        // as Tile's last constructor argument.
        boolean invert = night && (layer == null || layer.isAllowNightMode);
        // Created with no key and not disabled, stamped with the current time.
        Tile tile = new Tile(controller.getContext(), System.currentTimeMillis(), x, y, zoom, type, null, false, invert);
        for (TileRenderListener listener : renderListeners) {
            tile.addRenderListener(listener);
        }
        return tile;
    }

    /**
     * Brings the set of tiles in line with the view: asks for the missing ones, drops those out of
     * view, decodes the tiles whose data came and draws the render listeners into them. True when
     * the map must be drawn again.
     */
    public boolean updateTiles() {
        int w = width;
        int h = height;
        // Nothing happens before start or before a size is set.
        if (!started || w == 0 || h == 0) {
            return false;
        }
        boolean night = controller.isNightMode();
        int type = mapType;
        // Example: a zoom of 12.4 uses level 12 and 12.5 uses 13, since Math.round rounds halves
        // up; the result stays within the model's zoom range.
        int level = Math.max(MapModel.MIN_ZOOM, Math.min(MapModel.MAX_ZOOM, Math.round(model.getZoomCurrent())));
        long units = tileUnits(level);
        // The last index on each axis: level 0 gives 1 (two tiles a side), and level 10 gives
        // 2047.
        int last = (2 << level) - 1;
        long minX = Long.MAX_VALUE, minY = Long.MAX_VALUE, maxX = Long.MIN_VALUE, maxY = Long.MIN_VALUE;
        // All four corners go through toPoint, which undoes the turn, so the box of their map
        // points covers a turned view completely.
        float[][] corners = {{0, 0}, {w, 0}, {0, h}, {w, h}};
        for (float[] corner : corners) {
            Point p = toPoint(corner[0], corner[1], null);
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        // Example: at level 16 a tile is 16384 units, so a minimum x of 50000 gives column 3;
        // points off the world's edge clamp to 0 or last.
        int x0 = (int) Math.max(0, Math.min(last, minX / units));
        int y0 = (int) Math.max(0, Math.min(last, minY / units));
        int x1 = (int) Math.max(0, Math.min(last, maxX / units));
        int y1 = (int) Math.max(0, Math.min(last, maxY / units));

        boolean changed = false;
        List<Tile> requests = new ArrayList<Tile>();
        synchronized (tiles) {
            if (level != zoomLevel) {
                // On a level change the old level becomes the fallback, so its tiles keep covering
                // the view.
                fallbackLevel = zoomLevel;
                zoomLevel = level;
            }
            // Published for isVisible.
            minTileX = x0;
            minTileY = y0;
            maxTileX = x1;
            maxTileY = y1;
            boolean complete = true;
            for (int tx = x0; tx <= x1; tx++) {
                for (int ty = y0; ty <= y1; ty++) {
                    long key = Tile.makeKey(tx, ty, level, type);
                    Tile tile = tiles.get(key);
                    if (tile == null) {
                        tile = newTile(tx, ty, level, type, night);
                        tiles.put(key, tile);
                        requests.add(tile);
                    }
                    // The level is complete only when every tile in view has a bitmap and a
                    // non-zero bitmapState; a tile made just now never has.
                    if (tile.getBitmap() == null || tile.bitmapState == 0) {
                        complete = false;
                    }
                }
            }
            // Tiles of another type go. Current-level tiles stay within one tile of the view, so a
            // small pan doesn't drop and ask again. Tiles of other levels stay only while they are
            // the fallback and the current level is incomplete.
            for (Iterator<Tile> it = tiles.values().iterator(); it.hasNext();) {
                Tile tile = it.next();
                boolean keep;
                if (tile.type != type) {
                    keep = false;
                } else if (tile.zoom == level) {
                    keep = tile.tileX >= x0 - 1 && tile.tileX <= x1 + 1 && tile.tileY >= y0 - 1 && tile.tileY <= y1 + 1;
                } else {
                    keep = !complete && tile.zoom == fallbackLevel;
                }
                if (!keep) {
                    // A dropped tile marks the frame changed only if it was showing a bitmap.
                    changed |= tile.getBitmap() != null;
                    tile.isCanceled = true;
                    tile.reset();
                    it.remove();
                }
            }
            for (Tile tile : tiles.values()) {
                // Disabled tiles are never decoded or rendered here.
                if (tile.disabled) {
                    continue;
                }
                // renderState differing from bitmapState means data came that the bitmap doesn't
                // yet show: decode it, then let the listeners draw into it.
                if (tile.renderState != 0 && tile.bitmapState != tile.renderState) {
                    Tile.loadTile(tile);
                    if (tile.getBitmap() == null) {
                        // data that doesn't decode is dropped; the tile stays blank
                        tile.renderState = 0;
                    } else {
                        tile.renderAll();
                    }
                    changed = true;
                } else if (tile.bitmapState != 0 && tile.getBitmap() != null && tile.needsRendering()) {
                    // decoded afresh, so that what the listeners drew before is gone
                    Tile.loadTile(tile);
                    tile.renderAll();
                    changed = true;
                }
            }
        }
        // Asked for after the lock is released, so TileManager never runs while the map is held;
        // only tiles made in this call are asked for.
        for (Tile tile : requests) {
            manager.requestTile(tile);
        }
        return changed;
    }

    /**
     * Draws the tiles unrotated (MapController turns the canvas): those of the previous level
     * first, the current level's over them.
     */
    public void draw(Canvas canvas) {
        // The background shows through wherever no tile has a bitmap yet.
        canvas.drawColor(BACKGROUND_COLOR);
        int w = width;
        int h = height;
        if (w == 0 || h == 0) {
            return;
        }
        // Read once, so the comparator sorts against one level even if an update changes it
        // meanwhile.
        final int level = zoomLevel;
        List<Tile> list;
        synchronized (tiles) {
            // A copy taken under the lock; drawing from it doesn't hold up updateTiles.
            list = new ArrayList<Tile>(tiles.values());
        }
        Collections.sort(list, new Comparator<Tile>() {
            @Override
            public int compare(Tile a, Tile b) {
                // The farther a tile's level is from the current one, the earlier it is drawn, so
                // the current level ends on top. Example at level 13: level 11 first, then 12,
                // then 13.
                return Math.abs(b.zoom - level) - Math.abs(a.zoom - level);
            }
        });
        float scale = getScale();
        long cx = model.getX();
        long cy = model.getY();
        for (Tile tile : list) {
            Bitmap bitmap = tile.getBitmap();
            // Skips tiles with no bitmap or a recycled one, and tiles of a type that has since
            // been switched away from.
            if (bitmap == null || bitmap.isRecycled() || tile.type != mapType) {
                continue;
            }
            long units = tileUnits(tile.zoom);
            // tileX times a long is computed as a long. Example: tile 3 at level 16 (16384 units),
            // cx 50000, scale 0.01 and width 800 gives left = 400 + (49152 - 50000) * 0.01 =
            // 391.52, with size 163.84.
            float left = w / 2f + (tile.tileX * units - cx) * scale;
            float top = h / 2f + (tile.tileY * units - cy) * scale;
            float size = units * scale;
            dst.set(left, top, left + size, top + size);
            try {
                canvas.drawBitmap(bitmap, null, dst, paint);
            } catch (RuntimeException e) {
                // recycled by another thread meanwhile: drawn with the next frame
            }
        }
    }
}
