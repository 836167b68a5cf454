/*
 * Downloads tile images for TileManager on a pool of two threads. start creates the pool and stop
 * tears it down; between them download queues a fetch, and outside them the tile fails at once.
 * Each fetch builds its address with getUrl and ends in one of the manager's onTileDownloaded,
 * onTileMissing or onTileFailed, unless the tile has left the tiled surface.
 */
package ru.yandex.yandexmapkit.map;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.StartupData;
import ru.yandex.yandexmapkit.StorageHelper;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.utils.Utils;

/**
 * Fetches tile images from the tile server on two threads (between start and stop):
 * <code>&lt;server&gt;/tiles?l=&lt;layer&gt;&amp;v=&lt;version&gt;&amp;x=&amp;y=&amp;z=&amp;scale=1|2&amp;lang=</code>, with
 * the map's API key when it has one. A tile is tried up to three times; 204 and 404 mean the
 * server has no tile there.
 */
public class TileDownloader {
    private static final int ATTEMPTS = 3;
    /**
     * Ten seconds, used for both the connect and the read timeout of every attempt.
     */
    private static final int TIMEOUT = 10000;

    private final MapController controller;
    private final String apiKey;
    private ExecutorService executor;

    public TileDownloader(MapController controller, String apiKey) {
        this.controller = controller;
        this.apiKey = apiKey;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            // shutdownNow drops the queued fetches and interrupts the running ones; a later start
            // builds a new pool.
            executor.shutdownNow();
            executor = null;
        }
    }

    public synchronized void download(final Tile tile) {
        // With no pool the tile is failed right away, so it does not stay marked as loading.
        if (executor == null) {
            controller.getTileStorage().onTileFailed(tile);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(tile);
            }
        });
    }

    /**
     * Example: a layer with version 7 and a tile at x=5, y=3, zoom 4 with the render flag set
     * gives ...&v=7&x=5&y=3&z=4&scale=2, then lang and api_key when they are non-null.
     */
    String getUrl(Tile tile) {
        MapLayer layer = controller.getMapLayerByLayerId(tile.type);
        StringBuilder sb = new StringBuilder(Downloader.getServer(StartupData.TILES_SERVER));
        // With no layer registered for the tile's type, the numeric type itself is sent and no
        // version follows.
        sb.append("/tiles?l=").append(layer != null ? layer.requestName : String.valueOf(tile.type));
        if (layer != null && layer.version >= 0) {
            sb.append("&v=").append(layer.version);
        }
        sb.append("&x=").append(tile.tileX).append("&y=").append(tile.tileY).append("&z=").append(tile.zoom);
        sb.append("&scale=").append(Tile.getRenderFlag() ? 2 : 1);
        String lang = StorageHelper.getStorageDir(controller.getContext());
        if (lang != null) {
            sb.append("&lang=").append(lang);
        }
        if (apiKey != null) {
            sb.append("&api_key=").append(apiKey);
        }
        return sb.toString();
    }

    private void fetch(Tile tile) {
        TileManager manager = controller.getTileStorage();
        for (int attempt = 0; attempt < ATTEMPTS; attempt++) {
            // Checked before every attempt, so a tile that has left the surface stops being
            // fetched and gets no callback.
            if (!controller.getTiledSurface().holds(tile)) {
                return;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(getUrl(tile)).openConnection();
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                int status = connection.getResponseCode();
                // 204 and 404 end the loop at once instead of spending the remaining attempts.
                if (status == HttpURLConnection.HTTP_NO_CONTENT || status == HttpURLConnection.HTTP_NOT_FOUND) {
                    manager.onTileMissing(tile);
                    return;
                }
                // Only 200 reads the body; any other status, like an exception in the block, falls
                // through to the next attempt.
                if (status == HttpURLConnection.HTTP_OK) {
                    InputStream in = connection.getInputStream();
                    try {
                        manager.onTileDownloaded(tile, Utils.readStream(in));
                    } finally {
                        in.close();
                    }
                    return;
                }
            } catch (Exception e) {
                // tried again below
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Reached only after three attempts brought neither data nor a missing status.
        manager.onTileFailed(tile);
    }
}
