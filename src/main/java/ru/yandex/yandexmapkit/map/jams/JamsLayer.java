/*
 * Draws traffic-jam images into the map tiles and keeps the region's jams score for the jams
 * button. As a TileRenderListener it is asked per tile whether to redraw and then to draw; a tile
 * without a cached image starts a TileRequest, whose result is stored and triggers a repaint. The
 * image map and the pending set share the images lock. A revision counter, bumped on visibility
 * changes, reloads and redraw requests, marks the jams drawn in tiles as stale.
 */
package ru.yandex.yandexmapkit.map.jams;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import ru.yandex.yandexmapkit.MapController;
import ru.yandex.yandexmapkit.StartupData;
import ru.yandex.yandexmapkit.map.Tile;
import ru.yandex.yandexmapkit.map.TileRenderEntry;
import ru.yandex.yandexmapkit.map.TileRenderListener;
import ru.yandex.yandexmapkit.net.DownloadHandler;
import ru.yandex.yandexmapkit.net.DownloadJob;
import ru.yandex.yandexmapkit.net.Downloader;
import ru.yandex.yandexmapkit.overlay.Overlay;
import ru.yandex.yandexmapkit.utils.GeoPoint;

/**
 * The traffic jams, drawn into the map tiles: for each tile shown, a transparent image of the same
 * place from the jams server (<code>/jams?x=&amp;y=&amp;z=&amp;scale=</code>), and the score of the map's
 * region for the jams button (<code>/informer?ll=lon,lat</code>, a number as text). Hidden at first.
 * While updating, the jams are fetched anew every four minutes; each new set bumps the revision,
 * so the tiles draw them again.
 */
public class JamsLayer extends Overlay implements TileRenderListener, DownloadHandler {
    private static final int INFORMER_JOB = 3;
    private static final int TILE_JOB = 4;
    private static final long UPDATE_PERIOD = 4 * 60 * 1000L;
    private static final int MAX_IMAGES = 100;

    /**
     * Access order (the true flag) with removeEldestEntry makes this an LRU cache: each get moves
     * an image to the end, and the put that reaches 101 entries evicts the one used longest ago.
     */
    private final Map<Long, Bitmap> images = new LinkedHashMap<Long, Bitmap>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, Bitmap> eldest) {
            return size() > MAX_IMAGES;
        }
    };
    /**
     * Keys with a request in flight, so a tile rendered again before its image arrives starts only
     * one download.
     */
    private final Set<Long> pending = new HashSet<Long>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            if (updating) {
                reload();
                handler.postDelayed(this, UPDATE_PERIOD);
            }
        }
    };
    /**
     * Compared with each tile's entry version; every increment makes tiles with a cached image
     * draw the jams again.
     */
    private volatile int revision;
    private volatile boolean loading;
    private volatile boolean updating;
    private volatile JamsInformer informer;

    public JamsLayer(MapController mapController) {
        super(mapController);
        // Calls the superclass directly, so the constructor skips this class's override with its
        // revision bump, informer request and repaint.
        super.setVisible(false);
        mapController.getTiledSurface().addRenderListener(this);
    }

    /**
     * Passes 0 as the last argument whatever the tile, so tiles at the same x, y and zoom share
     * one image.
     */
    private static long keyOf(Tile tile) {
        return Tile.makeKey(tile.tileX, tile.tileY, tile.zoom, 0);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        revision++;
        if (visible) {
            requestInformer();
        }
        mapController.notifyRepaint();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPending() {
        synchronized (images) {
            return !pending.isEmpty();
        }
    }

    /** Fetches the jams again every four minutes while on. */
    public void setUpdating(boolean updating) {
        this.updating = updating;
        handler.removeCallbacks(update);
        if (updating) {
            handler.postDelayed(update, UPDATE_PERIOD);
        }
    }

    /** True draws the jams into every tile again with the next frame. */
    public void setRedraw(boolean redraw) {
        if (redraw) {
            revision++;
            mapController.notifyRepaint();
        }
    }

    private void reload() {
        if (!isVisible()) {
            return;
        }
        synchronized (images) {
            // Clearing the images makes each tile's next renderTile start a fresh download; the
            // pending set is left as it is.
            images.clear();
        }
        revision++;
        requestInformer();
        mapController.notifyRepaint();
    }

    private void requestInformer() {
        loading = true;
        mapController.jamsInformerIsUpdated(informer);
        mapController.getDownloader().downloadProccess(this, INFORMER_JOB);
    }

    @Override
    public DownloadJob onCreateDownloadJob(int kind) {
        // The kind argument is not used: the job always carries INFORMER_JOB and asks about the
        // map center at the time of the call, longitude first.
        GeoPoint center = mapController.getMapCenter();
        return new DownloadJob(INFORMER_JOB, Downloader.getServer(StartupData.JAMS_SERVER) + "/informer?ll="
                + center.getLon() + "," + center.getLat(), this);
    }

    @Override
    public void onStartDownload(int jobId) {
    }

    @Override
    public boolean onFinishDownload(DownloadJob job, boolean lastAttempt) {
        JamsInformer result = null;
        if (job.getKind() == 200 && job.getRequestBody() != null) {
            try {
                result = new JamsInformer(Integer.parseInt(new String(job.getRequestBody(), "UTF-8").trim()));
            } catch (Exception e) {
                // not a score: no informer
            }
        }
        // Returning false asks for another attempt; only at the last one is a null informer
        // published, and loading ends either way.
        if (result == null && !lastAttempt) {
            return false;
        }
        informer = result;
        loading = false;
        mapController.jamsInformerIsUpdated(informer);
        return true;
    }

    @Override
    public TileRenderEntry createEntry(Tile tile) {
        return new TileRenderEntry(this);
    }

    @Override
    public boolean needsUpdate(Tile tile) {
        if (!isVisible()) {
            return false;
        }
        boolean have;
        synchronized (images) {
            have = images.containsKey(keyOf(tile));
        }
        TileRenderEntry entry = tile.findRenderEntry(this);
        // Example: revision 3, entry version 2, image cached gives true; after renderTile stores
        // 3, false; with no image, always false.
        return have && (entry == null || entry.getVersion() != revision);
    }

    @Override
    public boolean renderTile(Tile tile, Canvas canvas) {
        long key = keyOf(tile);
        Bitmap image;
        synchronized (images) {
            image = images.get(key);
            if (image == null) {
                // pending.add is false when this key's request is already running, so only the
                // first miss downloads.
                if (pending.add(key)) {
                    mapController.getDownloader().downloadProccess(new TileRequest(tile, key), TILE_JOB);
                }
                // The entry's version stays unchanged, so needsUpdate turns true once the image
                // arrives.
                return false;
            }
        }
        int size = Tile.getSizeTile();
        canvas.drawBitmap(image, null, new Rect(0, 0, size, size), paint);
        TileRenderEntry entry = tile.findRenderEntry(this);
        if (entry != null) {
            entry.setVersion(revision);
        }
        return true;
    }

    /** The jams image of one tile. */
    private class TileRequest implements DownloadHandler {
        private final Tile tile;
        private final long key;

        TileRequest(Tile tile, long key) {
            this.tile = tile;
            this.key = key;
        }

        @Override
        public DownloadJob onCreateDownloadJob(int kind) {
            return new DownloadJob(TILE_JOB, Downloader.getServer(StartupData.JAMS_SERVER) + "/jams?x=" + tile.tileX
                    + "&y=" + tile.tileY + "&z=" + tile.zoom + "&scale=" + (Tile.getRenderFlag() ? 2 : 1), this);
        }

        @Override
        public void onStartDownload(int jobId) {
        }

        @Override
        public boolean onFinishDownload(DownloadJob job, boolean lastAttempt) {
            Bitmap image = null;
            if (job.getKind() == 200 && job.getRequestBody() != null) {
                image = BitmapFactory.decodeByteArray(job.getRequestBody(), 0, job.getRequestBody().length);
            }
            // A 404 or the last attempt ends the job even without an image; any other failure asks
            // for another attempt.
            if (image == null && !lastAttempt && job.getKind() != 404) {
                return false;
            }
            synchronized (images) {
                // The mark is cleared however the job ends, so a tile whose image never came can
                // be asked for again.
                pending.remove(key);
                if (image != null) {
                    images.put(key, image);
                }
            }
            if (image != null) {
                mapController.notifyRepaint();
            }
            return true;
        }
    }
}
