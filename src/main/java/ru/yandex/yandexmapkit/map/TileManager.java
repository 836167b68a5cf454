/*
 * Routes each tile's data request through the file cache and, on a miss, the tile downloader, and
 * takes the outcome through its callbacks. requestTile hands the tile to FileCache; onTileLoaded
 * either finishes it from cached data or passes it to TileDownloader, whose fetch ends in one of
 * the three callbacks below. Each callback settles the tile's loading flags.
 */
package ru.yandex.yandexmapkit.map;

import ru.yandex.yandexmapkit.MapController;

/**
 * Brings tiles their data: first from the file cache, and when it has none, from the tile
 * server, whose answers go back into the cache. The manager last started is the one the tiles
 * reach through getInstance.
 */
public class TileManager {
    private static volatile TileManager instance;

    private final FileCache fileCache;
    private final MapController controller;
    private final TileCache cache;

    public TileManager(FileCache fileCache, MapController controller) {
        this.fileCache = fileCache;
        this.controller = controller;
        this.cache = new TileCache(controller);
        // The first manager built becomes the instance; later ones replace it only through start.
        if (instance == null) {
            instance = this;
        }
    }

    public static TileManager getInstance() {
        return instance;
    }

    public static void start(TileManager manager) {
        instance = manager;
    }

    public TileCache getCache() {
        return cache;
    }

    public MapController getMapController() {
        return controller;
    }

    public void requestTile(Tile tile) {
        // Set before the file cache is asked, and cleared by the callbacks below.
        tile.isLoading = true;
        fileCache.requestTile(tile, this);
    }

    /**
     * The file cache's answer for a tile of this map: with data the tile is ready to decode,
     * without it the tile is downloaded.
     */
    public void onTileLoaded(Tile tile, boolean fromCache) {
        // A tile no longer on the tiled surface gets no further work, so no download starts for
        // it.
        if (!controller.getTiledSurface().holds(tile)) {
            return;
        }
        byte[] data = tile.getPureData();
        if (data != null && data.length > 0) {
            // renderState 1 marks data taken from the cache, against 2 for data from the server or
            // the stub.
            tile.renderState = 1;
            tile.isLoading = false;
            tile.ready = true;
            controller.notifyRepaint();
        } else {
            controller.getTileDownloader().download(tile);
        }
    }

    /**
     * A tile's data came from the server: it is shown and queued for the file cache.
     */
    public void onTileDownloaded(Tile tile, byte[] data) {
        tile.setPureData(data);
        tile.renderState = 2;
        tile.isLoading = false;
        tile.ready = true;
        // The tile is marked ready before the write is queued, so it is drawn without waiting for
        // the file cache.
        fileCache.queueTileWrite(tile, this);
        tile.markDirty();
        controller.notifyRepaint();
    }

    /**
     * The server has no tile here: the stub is shown.
     */
    public void onTileMissing(Tile tile) {
        // Unlike a download, the stub is not queued for the file cache, and ready is not set here.
        tile.setPureData(TileBitmaps.stubData);
        tile.renderState = 2;
        tile.isLoading = false;
        controller.notifyRepaint();
    }

    public void onTileFailed(Tile tile) {
        tile.isFailed = true;
        tile.isLoading = false;
    }
}
