/*
 * Keeps map tile data in an on-disk cache and runs a background worker thread that batches tile
 * reads and writes. Callers queue tiles with requestTile and queueTileWrite, which add them to
 * pendingReads or pendingWrites under lockTiles and start the thread. Each pass of run drains both
 * lists, writes through the native library, reads through the native readTilesAll, then falls back
 * to loadTiles for tiles still without data. After reading, it notifies the registered TileManager
 * listeners. Between passes the worker waits on lockThread, and wakeUp, signalFlush and stopThread
 * notify it. Erasing walks the cache directories, deletes files and publishes progress from 0 to
 * 100, while static fields hold the file header signature and format version shared by every
 * instance.
 */
package ru.yandex.yandexmapkit.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.core.CoreApplication;
import ru.yandex.core.NativeLibrary;
import ru.yandex.yandexmapkit.utils.Utils;


/**
 * Implements Runnable so that the instance itself is the body of the worker thread created in
 * startThread.
 */
public final class FileCache implements Runnable {
    /**
     * Current tile data format version, shared by all instances; loadTiles stamps it into each
     * rebuilt tile blob and lowers it when a cache file reports an older version other than 1.
     */
    private static int formatVersion;
    private static final char[] hexDigits;
    /**
     * Six header bytes; the first four give headerSignature, and bytes 4 and 5 are overwritten by
     * setFormatVersion with the version in little-endian order.
     */
    private static final byte[] ptes;
    /**
     * A value of -1 means nothing is pending; reset applies this version only when it is greater
     * than formatVersion.
     */
    public static int pendingVersion;
    /**
     * Selects the storage location: 1 uses the fixed removable-card paths, 0 uses the default
     * external storage or private paths.
     */
    public static int storageMode;
    private static final int headerSignature;
    /**
     * Set by run to the length of the zoom-0 key prefix minus 2; loadTiles compares key characters
     * only above this index when deciding whether two keys name the same cache file.
     */
    private static int keyPrefixLength;
    /**
     * Guards pendingReads and pendingWrites, which callers fill and the worker drains.
     */
    private final Object lockTiles;
    /**
     * Guards thread creation and is the monitor the worker waits on between passes.
     */
    private final Object lockThread;
    private final ArrayList pendingWrites;
    private final ArrayList pendingReads;
    private final String locale;
    private String rootPath;
    /**
     * Scratch space where loadTiles assembles each tile's file key; only the worker thread uses
     * it.
     */
    private final char keyBuffer[];
    /**
     * Per-zoom path prefixes for zooms 0 to 23, each rootPath + "cache" + separator + zoom +
     * separator, filled when run starts.
     */
    private final char[][] levelKeys;
    private boolean externalFlag;
    private final char separator;
    private volatile boolean writeDisabled;
    public volatile boolean stopRequested;
    public volatile boolean cancelRequested;
    /**
     * Erase progress as a percentage: 10 once files are collected, rising to 100 when done or on
     * failure.
     */
    private volatile int progress;
    /**
     * Checked by the worker after each read phase; when set and not cancelled, the worker erases
     * and recreates the cache.
     */
    private boolean eraseRequested;
    /**
     * Cleared when eraseAll finishes; while set, stopThread forces a hard stop and marks the erase
     * as failed.
     */
    private boolean pendingErase;
    /**
     * While set, eraseAll does nothing, and collectCacheFiles and the delete loop stop early.
     */
    private boolean eraseFailed;
    private boolean flushRequested;
    private boolean wakeFlag;
    /**
     * Accumulates needsDirty from setFormatVersion; reset clears it.
     */
    private boolean dirty;
    /**
     * Cleared when a write or read batch throws; while false, queueTileWrite drops new tiles.
     */
    public volatile boolean writeEnabled;
    private ArrayList listeners;
    private Context appContext;
    /**
     * Per zoom, the smallest byte count whose range covers 4^(zoom+1), filled by reset; loadTiles
     * uses it to decide how many directory levels a tile key has.
     */
    private final int tileKeyLengths[];
    private volatile Thread thread;
    /**
     * Indices into the request array for tiles that share one cache file; loadTiles doubles it
     * when full.
     */
    private int[] indexBuffer;
    /**
     * Holds the 10-byte file header and each 6-byte index entry read by loadTiles.
     */
    private byte[] readBuffer;

    static {
        byte tmp[] = new byte[] { (byte) 'Y', (byte) 'N', (byte) 'D', (byte) 'X', (byte) 1, (byte) 0 };
        ptes = tmp;
        byte[] unusedPrefix = {65, 78, 68};
        // Read little-endian from the first four bytes of ptes; loadTiles skips any file whose
        // first int differs.
        headerSignature = Utils.readIntLE(ptes, 0);
        char cache[] = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        hexDigits = cache;
        storageMode = 0;
        pendingVersion = -1;
        formatVersion = 1;
    }

    /**
     * A null locale falls back to "ru-RU"; the locale becomes a path component of the cache
     * directories.
     */
    public FileCache(Context context, String locale) {
        this.lockTiles = new Object();
        this.lockThread = new Object();
        this.pendingWrites = new ArrayList();
        this.pendingReads = new ArrayList();
        this.rootPath = "";
        this.progress = 0;
        this.eraseRequested = false;
        this.eraseFailed = false;
        this.indexBuffer = new int[600];
        this.readBuffer = new byte[6000];
        this.keyBuffer = new char[300];
        this.levelKeys = new char[24][];
        this.externalFlag = false;
        this.listeners = new ArrayList();
        this.thread = null;
        if (locale == null) {
            locale = "ru-RU";
        }
        this.locale = locale;
        this.separator = File.separatorChar;
        this.appContext = context;
        this.resolveRootPath();
        this.deleteCache();
        this.initCachePath(storageMode);
        // Must be allocated before setContext, because setContext calls reset, which fills this
        // array.
        this.tileKeyLengths = new int[24];
        this.setContext(context);
    }

    /**
     * Depth-first removal that deletes children before their directory, since File.delete fails on
     * a directory that is not empty.
     */
    private void deleteRecursively(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        File children[] = dir.listFiles();
        if (children == null || children.length == 0) {
            dir.delete();
            return;
        }
        for(int i = 0; i < children.length; ++i) {
            this.deleteRecursively(children[i].getAbsolutePath());
        }
        dir.delete();
    }

    /**
     * Adds every regular file under path to files as a CacheFileEntry, descending into
     * subdirectories; when stat is false it stops as soon as eraseFailed is set.
     */
    private void collectCacheFiles(String path, ArrayList files, boolean stat) {
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        File children[] = dir.listFiles();
        for(int i = 0; i < children.length; ++i) {
            if (!stat && this.eraseFailed) {
                return;
            }
            File child = children[i];
            String name = child.getName();
            // Only names of at most three characters that do not start with a dot are taken as
            // cache entries; anything else is left untouched.
            if (name.length() <= 3 && name.charAt(0) != '.') {
                if (child.isDirectory()) {
                    this.collectCacheFiles(child.getAbsolutePath(), files, stat);
                } else {
                    String fname = name;
                    if (stat) {
                        long len = child.length();
                    }
                    if (stat) {
                        long mod = child.lastModified();
                    }
                    files.add(new CacheFileEntry(path, fname));
                }
            }
        }
    }

    /**
     * Copies the listener list under its lock so listeners can add or remove themselves during
     * callbacks, then reports the tile to each one.
     */
    private void notifyListeners(Tile tile) {
        ArrayList snapshots;
        synchronized(this.listeners) {
            snapshots = new ArrayList(this.listeners);
        }
        Iterator iter = snapshots.iterator();
        while (iter.hasNext()) {
            TileManager entry = (TileManager) iter.next();
            if (entry != null) {
                // The file key is cleared before every callback, so listeners never see the path
                // loadTiles built.
                tile.dataKey = null;
                try {
                    // A throwing listener is ignored so the remaining listeners are still called.
                    entry.onTileLoaded(tile, true);
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Fills tile data straight from cache files for tiles the native read left empty, reusing
     * sourceHeight, sourceWidth and sourceSize as scratch for the index-entry offset, data offset
     * and data length; the array is sorted in place and returned.
     */
    private Tile[] loadTiles(Tile[] requests) throws IOException {
        int length = requests == null ? 0 : requests.length;
        if (length == 0 || this.stopRequested) {
            return requests;
        } else {
            int offset;
            int mask;
            int prefixLen;
            int div2;
            int mod2;
            int div;
            // For each tile, builds its file key (level prefix, hex directory pairs, then a type
            // digit) and its index-entry position within that file.
            for(int i = 0; i < length; ++i) {
                Tile curReq = requests[i];
                char[] meta = this.levelKeys[curReq.zoom];
                int kb = 0;
                System.arraycopy(meta, 0, this.keyBuffer, kb, meta.length);
                kb += meta.length;
                prefixLen = meta.length;
                // For example, zoom 12 has key length 4, so the first divisor is 1 << 12 = 4096
                // and each later level divides by 16 less.
                mask = this.tileKeyLengths[curReq.zoom];
                int parentSize = (mask - 1) * 4;
                mod2 = 1 << parentSize;
                int clickVertical = 0;
                int xOffset = 0;
                div2 = 0;
                div = 0;

                // Each pass takes the next hex digit of x and y; every pair but the last becomes a
                // directory name ending in the separator, and the last pair starts the file name.
                for(offset = 0; offset < mask - 2; ++offset) {
                    div2 = (curReq.tileX - xOffset) / mod2;
                    div = (curReq.tileY - clickVertical) / mod2;
                    xOffset += div2 * mod2;
                    clickVertical += div * mod2;
                    mod2 >>= 4;
                    if (offset < mask - 3) {
                        this.keyBuffer[kb++] = hexDigits[div2];
                        this.keyBuffer[kb++] = hexDigits[div];
                    }

                    if (offset < mask - 3) {
                        this.keyBuffer[kb++] = this.separator;
                    }
                }
                this.keyBuffer[kb++] = hexDigits[div2];
                this.keyBuffer[kb++] = hexDigits[div];
                // What remains of x and y after the directory digits is the tile's position inside
                // its file; for x=1000, y=300 at zoom 12 the key gets "00/31" and the remainders
                // are 232 and 44.
                int leftOver = curReq.tileX - xOffset;
                int zRelative = curReq.tileY - clickVertical;
                // interleave the bits of the in-file x and y into a Morton index
                offset = (zRelative | zRelative << 8) & 0xff00ff;
                offset = (offset | offset << 4) & 0xf0f0f0f;
                offset = (offset | offset << 2) & 0x33333333;
                prefixLen = (leftOver | leftOver << 8) & 0xff00ff;
                prefixLen = (prefixLen | prefixLen << 4) & 0xf0f0f0f;
                prefixLen = (prefixLen | prefixLen << 2) & 0x33333333;
                // The x bits land in even positions and the y bits in odd ones, so (1,0) gives
                // index 1, (0,1) gives 2 and (1,1) gives 3.
                offset = (prefixLen | prefixLen << 1) & 0x55555555 | ((offset | offset << 1) & 0x55555555) << 1;
                // Only the low four bits of the type are used, giving one hex character.
                this.keyBuffer[kb++] = hexDigits[curReq.type & 15];
                curReq.dataKey = String.valueOf(this.keyBuffer, 0, kb);
                // each index entry in the file takes six bytes
                curReq.sourceHeight = 6 * offset;
            }

            String curKey;
            String dataKey;
            // Insertion sort: keys of equal length that match at every index after keyPrefixLength
            // are taken as the same file and ordered by index-entry position, and all other keys
            // are ordered as strings, so each file's tiles end up next to each other.
            for(int i = 0; i < requests.length; ++i) {
                for(prefixLen = i; prefixLen > 0; --prefixLen) {
                    curKey = requests[prefixLen - 1].dataKey;
                    dataKey = requests[prefixLen].dataKey;
                    mod2 = curKey.length();
                    boolean sameRegion = mod2 == dataKey.length();
                    if (sameRegion) {
                        for(offset = mod2 - 1; offset > FileCache.keyPrefixLength; --offset) {
                            if (curKey.charAt(offset) != dataKey.charAt(offset)) {
                                sameRegion = false;
                                break;
                            }
                        }
                    }

                    if (sameRegion) {
                        if (requests[prefixLen - 1].sourceHeight <= requests[prefixLen].sourceHeight) {
                            break;
                        }
                    } else if (requests[prefixLen - 1].dataKey.compareTo(requests[prefixLen].dataKey) <= 0) {
                        break;
                    }

                    Tile tmpRequest = requests[prefixLen];
                    requests[prefixLen] = requests[prefixLen - 1];
                    requests[prefixLen - 1] = tmpRequest;
                }
            }

            // Opens each distinct key once; curKey is updated in the finally block, so a missing
            // file, bad header or exception still marks that key as handled.
            int tilesInCurrentFile = 0;
            curKey = null;

            for(int k = 0; k < requests.length; ++k) {
                dataKey = requests[k].dataKey;
                if (!dataKey.equals(curKey)) {
                    RandomAccessFile opened = null;

                    try {
                        File test = new File(requests[k].dataKey);
                        if (!test.exists()) {
                            curKey = dataKey;
                            continue;
                        }

                        opened = new RandomAccessFile(test, "r");
                        // Header layout: int signature at 0, short version at 4, and int offset of
                        // the index table at 6.
                        opened.readFully(this.readBuffer, 0, 10);
                        prefixLen = Utils.readIntLE(this.readBuffer, 0);
                        offset = Utils.readShortLE(this.readBuffer, 4);
                        if (prefixLen != headerSignature) {
                            continue;
                        }

                        // An older version other than 1 lowers the shared formatVersion and marks
                        // the cache dirty.
                        if (offset != 1 && offset < formatVersion) {
                            this.setFormatVersion(offset, true);
                        }

                        prefixLen = Utils.readIntLE(this.readBuffer, 6);
                        tilesInCurrentFile = 0;

                        // Collects every tile with this key that still has no data and reads its
                        // 6-byte index entry: an int data offset, then a short length.
                        for(int j = 0; j < requests.length; ++j) {
                            if (requests[j].dataKey.compareTo(dataKey) == 0 && requests[j].getPureData() == null) {
                                this.indexBuffer[tilesInCurrentFile++] = j;
                                // Grows the buffer before it overflows, so the next index is
                                // always writable.
                                if (tilesInCurrentFile >= this.indexBuffer.length) {
                                    mod2 = this.indexBuffer.length << 1;
                                    int newIndices[] = new int[mod2];
                                    System.arraycopy(this.indexBuffer, 0, newIndices, 0, this.indexBuffer.length);
                                    this.indexBuffer = newIndices;
                                }

                                opened.seek(requests[j].sourceHeight + prefixLen);

                                try {
                                    opened.readFully(this.readBuffer, 0, 6);
                                } catch (Exception e) {
                                    // A short read of an index entry abandons the whole batch;
                                    // tiles not yet filled keep no data.
                                    return requests;
                                }

                                offset = Utils.readIntLE(this.readBuffer, 0);
                                mask = Utils.readShortLE(this.readBuffer, 4);
                                requests[j].sourceWidth = offset;
                                requests[j].sourceSize = mask;
                            }
                        }

                        int tmp;
                        // Orders this file's tiles by data offset so the following reads move
                        // forward through the file.
                        for(int i = 0; i < tilesInCurrentFile; ++i) {
                            for(mask = i; mask > 0; --mask) {
                                if (requests[this.indexBuffer[mask - 1]].sourceWidth > requests[this.indexBuffer[mask]].sourceWidth) {
                                    tmp = this.indexBuffer[mask];
                                    this.indexBuffer[mask] = this.indexBuffer[mask - 1];
                                    this.indexBuffer[mask - 1] = tmp;
                                }
                            }
                        }

                        for(int j = 0; j < tilesInCurrentFile; ++j) {
                            Tile currentRequest;
                            try {
                                currentRequest = requests[this.indexBuffer[j]];
                            } catch (Exception e) {
                                String dummy = "j = " + j + " tilesInCurrentFile.len = " + this.indexBuffer.length + " tileRequests.len " + requests.length;
                                dummy = " tilesInCurrentFile[j] = " + this.indexBuffer[j];
                                continue;
                            }
                            // A data offset of zero or less marks a tile with no stored data, and
                            // it is skipped.
                            if (currentRequest.sourceWidth > 0) {
                                byte data[] = null;
                                opened.seek(currentRequest.sourceWidth);

                                try {
                                    // After an OutOfMemoryError it runs the collector twice,
                                    // sleeps 250 ms and tries once more; a second failure
                                    // propagates to run.
                                    data = new byte[38 + currentRequest.sourceSize];
                                } catch (OutOfMemoryError oome) {
                                    System.gc();
                                    System.gc();

                                    try {
                                        Thread.sleep(250L);
                                    } catch (Exception e) {
                                    }

                                    data = new byte[38 + currentRequest.sourceSize];
                                }

                                offset = currentRequest.sourceSize;
                                // Builds a 38-byte header ahead of the payload: Tile.signature,
                                // shorts 1 and 1, 16 zero bytes, formatVersion at 24, then ints 0,
                                // 1 and the payload length at 26, 30 and 34.
                                Utils.writeIntLE(Tile.signature, data, 0);
                                Utils.writeShortLE(1, data, 4);
                                Utils.writeShortLE(1, data, 6);
                                System.arraycopy(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, 0, data, 8, 16);
                                Utils.writeShortLE(formatVersion, data, 24);
                                Utils.writeIntLE(0, data, 26);
                                Utils.writeIntLE(1, data, 30);
                                Utils.writeIntLE(offset, data, 34);

                                // Reads until the payload is full, since one read can return fewer
                                // bytes; end of file closes the file and abandons the batch.
                                for(tmp = opened.read(data, 38, data.length - 38); tmp + 38 < data.length; tmp += mask) {
                                    mask = opened.read(data, tmp + 38, data.length - tmp - 38);
                                    if (mask == -1) {
                                        try {
                                            opened.close();
                                        } catch (Exception e) {
                                        }

                                        return requests;
                                    }
                                }

                                currentRequest.setPureData(data);
                            }
                        }

                        try {
                            opened.close();
                        } catch (Exception e) {
                        }

                        opened = null;
                    } finally {
                        if (opened != null) {
                            try {
                                opened.close();
                            } catch (Exception e) {
                            }
                        }

                        opened = null;
                        curKey = dataKey;
                    }
                }
            }

            return requests;
        }
    }

    /**
     * Makes sure the root starts and ends with the separator, then appends a fixed directory name;
     * for example "abc" becomes "/abc/" plus that name and a separator.
     */
    private static String toCacheDir(String root) {
        if (root.length() <= 0 || root.charAt(root.length() - 1) != File.separatorChar) {
            root = root + File.separatorChar;
        }

        if (root.length() <= 0 || root.charAt(0) != File.separatorChar) {
            root = File.separatorChar + root;
        }

        return root + "yandexmaps" + File.separatorChar;
    }

    /**
     * Starts one worker at the lowest thread priority (1), so cache I/O yields to the interface.
     */
    private void startThread() {
        if (this.thread == null) {
            synchronized(this.lockThread) {
                this.thread = new Thread(this);
                this.thread.setPriority(1);
                this.thread.start();
            }
        }

    }

    /**
     * Gathers cache files from the external root when mounted and from the app's private
     * directory, deletes them one by one, then removes the two cache directory trees; any failure
     * sets eraseFailed and progress 100.
     */
    private void eraseAll() {
        this.eraseRequested = false;
        this.progress = 0;
        if (!this.eraseFailed) {
            try {
                ArrayList files = new ArrayList();
                String filePath = null;
                if (Environment.getExternalStorageState().equals("mounted")) {
                    if (storageMode == 1) {
                        filePath = toCacheDir("/sdcard/external_sd");
                    } else {
                        filePath = toCacheDir(Environment.getExternalStorageDirectory().getAbsolutePath());
                    }

                    this.collectCacheFiles(filePath + "cache" + this.separator, files, false);
                    this.collectCacheFiles(filePath + this.getCacheSubdir() + this.separator, files, false);
                }

                if (this.appContext != null) {
                    String rootPath = this.appContext.getDir("yandexmaps", Context.MODE_PRIVATE).getAbsolutePath();
                    String path = toCacheDir(rootPath);
                    this.collectCacheFiles(path + "cache" + this.separator, files, false);
                    this.collectCacheFiles(path + this.getCacheSubdir() + this.separator, files, false);
                }

                // Collection counts as the first 10 percent; deletions fill the remaining 90.
                this.progress = 10;
                int count = files.size();
                for(int i = 0; i < count; ++i) {
                    CacheFileEntry cf = (CacheFileEntry)files.get(i);
                    if (this.eraseFailed) {
                        return;
                    }

                    try {
                        if (!new File(cf.dir + this.separator + cf.name).delete()) {
                            String message = "eraseAllSynchro() failed to delete '" + cf.dir + "'+'" + cf.name + "'";
                            this.progress = 100;
                            this.eraseFailed = true;
                        }
                    } catch (Exception e) {
                        String message = "eraseAllSynchro() failed to delete '" + cf.dir + "'+'" + cf.name + "' coz " + e;
                        this.progress = 100;
                        this.eraseFailed = true;
                    }

                    // With 4 files, progress reads 10, 32, 55 and 77 across the loop before the
                    // final 100.
                    this.progress = i * 90 / count + 10;
                }

                this.deleteRecursively((new File(filePath + "cache")).getAbsolutePath());
                this.deleteRecursively((new File(filePath + "data" + this.separator + "cache")).getAbsolutePath());
                this.progress = 100;
                this.pendingErase = false;
            } catch (Throwable e) {
                this.progress = 100;
                this.eraseFailed = true;
            }
        }

    }

    /**
     * Reports every tile still waiting in pendingReads to the listeners, so requests left over
     * when the worker ends still get a callback.
     */
    private synchronized void flushPending() {
        if (this.pendingReads != null && !this.pendingReads.isEmpty()) {
            for(int i = 0; i < this.pendingReads.size(); ++i) {
                Tile tile = (Tile)this.pendingReads.get(i);
                this.notifyListeners(tile);
            }
        }

    }

    private String getCacheSubdir() {
        // The render flag chooses between the "200" and "100" subdirectories, so the two render
        // modes keep separate caches.
        return "data/cache/" + this.locale + "/" + (Tile.getRenderFlag() ? "200" : "100");
    }

    public String getCachePath() {
        if (this.rootPath == null || this.rootPath.equals("")) {
            // Resolves the root lazily when it has not been set yet.
            this.resolveRootPath();
        }

        return this.rootPath + this.getCacheSubdir();
    }

    /**
     * Returns the previous worker so the caller can wait for it; notifyAll wakes the worker if it
     * is blocked in wait.
     */
    public Thread stopThread(boolean force) {
        Thread was = null;
        synchronized(this.lockThread) {
            was = this.thread;
            this.eraseRequested = false;
            // A soft stop only sets cancelRequested, which makes run leave its loop after the
            // current write phase; a forced stop, or one with an erase pending, also clears thread
            // and sets stopRequested.
            if (!force && !this.pendingErase) {
                this.cancelRequested = true;
            } else {
                this.thread = null;
                this.stopRequested = true;
            }

            // Stopping during an erase marks it failed, which makes eraseAll abandon its remaining
            // deletions.
            if (this.pendingErase) {
                this.pendingErase = false;
                this.eraseFailed = true;
            }

            this.lockThread.notifyAll();
            return was;
        }
    }

    /**
     * Mode 0 and mode 1 each pass a locale- and render-specific path to the native cache, and mode
     * 1 first creates the removable-card data directory; any other mode creates nothing.
     */
    public void initCachePath(int mode) {
        String path = null;
        switch (mode) {
            case 0:
                path = "/tmp/cache/" + this.locale + "/" + (Tile.getRenderFlag() ? "200" : "100");
                break;
            case 1:
                File sdcardDir = new File("/sdcard/external_sd/yandexmaps/data/");
                if (!sdcardDir.exists()) {
                    sdcardDir.mkdirs();
                }

                path = "/removable/cache/" + this.locale + "/" + (Tile.getRenderFlag() ? "200" : "100");
                break;
            default:
                String message = "invalid parameter: " + mode;
        }

        if (path != null) {
            this.createCache(path);
        }

    }

    /**
     * Writes the version into both the static field and bytes 4 and 5 of ptes.
     */
    public void setFormatVersion(int version, boolean needsDirty) {
        formatVersion = version;
        Utils.writeShortLE(version, ptes, 4);
        this.dirty |= needsDirty;
    }

    public void setContext(Context context) {
        this.appContext = context;
        this.reset();
    }

    public void addListener(TileManager listener) {
        synchronized(this.listeners) {
            this.listeners.add(listener);
        }

    }

    /**
     * Queues a tile for the worker to write, but only when an API key is present if one is
     * required, the data is at least 8 and under 65536 bytes, the coordinates are in range and
     * writing is still enabled.
     */
    public void queueTileWrite(Tile tile, TileManager manager) {
        if (ApiKeyPolicy.isKeyRequired() && manager.getMapController().getApiKey() == null) {
            return;
        }

        if (tile.getPureData() == null || tile.getPureData().length < 8 || tile.getPureData().length >= 65536) {
            return;
        }

        int tx = tile.tileX;
        int ty = tile.tileY;
        int tz = tile.zoom ;

        // Zoom must be 0 to 23, matching the 24 per-zoom tables; x and y must be non-negative and
        // below 2 << zoom.
        boolean valid = tx >= 0 && ty >= 0 && tz >= 0 && tz < 24 && tx < 2 << tz && ty < 2 << tz;

        if (valid && this.writeEnabled) {
            Bitmap result = null;
            try {
                result = tile.loadBitmap();
            } catch (Throwable e) {
            }
            // A tile is queued only if its data decodes to a bitmap or it is flagged disabled; a
            // decode that throws counts as no bitmap.
            if (result != null || tile.disabled) {
                synchronized(this.lockTiles) {
                    this.pendingWrites.add(tile);
                }

                this.startThread();
            }
        }

    }

    public char getSeparator() {
        return this.separator;
    }

    public void removeListener(TileManager listener) {
        synchronized(this.listeners) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Queues a read unless the cache is stopped or a required API key is missing; in that case
     * listeners are notified at once so the caller is not left waiting.
     */
    public void requestTile(Tile tile, TileManager manager) {
        if (!this.stopRequested && (!ApiKeyPolicy.isKeyRequired() || manager.getMapController().getApiKey() != null)) {
            synchronized(this.lockTiles) {
                int tileX = tile.tileX;
                int tileY = tile.tileY;
                int tileZoom = tile.zoom;
                int tileType = tile.type;
                int size = this.pendingReads.size();

                // A tile with the same x, y, zoom and type already waiting makes this request a
                // no-op.
                for(int i = 0; i < size; ++i) {
                    Tile curr = (Tile)this.pendingReads.get(i);
                    if (curr.tileX == tileX && curr.tileY == tileY && curr.zoom == tileZoom && curr.type == tileType) {
                        return;
                    }
                }

                this.pendingReads.add(tile);
            }

            this.startThread();
        } else {
            this.notifyListeners(tile);
        }

    }

    /**
     * Acts only on a change: it force-stops the worker, reinitialises the cache path and clears
     * the queues; the next request starts a new thread.
     */
    public void setUseExternalStorage(boolean useExternalStorage) {
        if (this.externalFlag != useExternalStorage) {
            this.externalFlag = useExternalStorage;
            this.stopThread(true);
            this.initCachePath(storageMode);
            this.reset();
        }

    }

    /**
     * Re-enables writing, clears both queues and the stop flags, and recomputes the per-zoom key
     * lengths.
     */
    public void reset() {
        this.writeEnabled = true;
        this.stopRequested = false;
        this.wakeFlag = false;
        this.flushRequested = false;
        this.pendingWrites.clear();
        this.pendingReads.clear();

        int digits;
        for(int i = 0; i < 24; ++i) {
            // 4^(zoom+1) tiles; for example zoom 3 gives 256, which one byte covers, zoom 4 gives
            // 1024, which needs 2, and zoom 23 gives 2^48, which needs 6.
            long size = 4L << (i << 1);

            for(digits = 0; 1L << (digits << 3) < size; ++digits) {
            }

            this.tileKeyLengths[i] = digits;
        }

        this.cancelRequested = false;
        this.dirty = false;
        // A queued higher version takes effect here and marks the cache dirty.
        if (pendingVersion > formatVersion) {
            this.setFormatVersion(pendingVersion, true);
        }
    }

    public void createCache(String path) { NativeLibrary.createCache(path); }

    /**
     * Picks the external root (the fixed card path in mode 1) when storage is mounted, otherwise
     * the app's private directory, otherwise "./", which normalises to "/./".
     */
    public synchronized void resolveRootPath() {
        String rawPath;
        if (Environment.getExternalStorageState().equals("mounted")) {
            if (storageMode == 1) {
                rawPath = "/sdcard/external_sd";
            } else {
                rawPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } else if (this.appContext != null) {
            rawPath = this.appContext.getDir("yandexmaps", Context.MODE_PRIVATE).getAbsolutePath();
        } else {
            rawPath = null;
        }

        if (rawPath == null) {
            rawPath = "./";
        }

        String normalized = toCacheDir(rawPath);
        // Only the first resolution is kept; later calls leave a non-empty rootPath unchanged.
        if (this.rootPath.equals("")) {
            this.rootPath = normalized;
        }

    }

    public void deleteCache() { NativeLibrary.deleteCache(); }

    /**
     * Wakes the worker and forces its next pass to write every pending tile, whatever the timing
     * policy says.
     */
    public void wakeUp() {
        synchronized(this.lockThread) {
            this.flushRequested = true;
            this.wakeFlag = true;
            this.lockThread.notifyAll();
        }

    }

    /**
     * Wakes the worker for one more pass without forcing pending writes out.
     */
    public void signalFlush() {
        synchronized(this.lockThread) {
            this.wakeFlag = true;
            this.lockThread.notifyAll();
        }
    }

    public void readTilesAll(Tile[] tiles) { NativeLibrary.readTilesAll(tiles); }

    @Override
    public void run() {
        // Setup failure clears pending writes, marks the cache stopped and reports waiting reads,
        // so requesters are not left waiting.
        CoreApplication.registerCurrentThread();
        try {
            this.resolveRootPath();
            int i = 0;
            while (i < this.levelKeys.length) {
                this.levelKeys[i] = (this.rootPath + "cache" + this.separator + i + this.separator).toCharArray();
                ++i;
            }
            // Used by loadTiles when comparing keys; it depends on the prefixes built just above.
            FileCache.keyPrefixLength = this.levelKeys[0].length - 2;
            this.flushRequested = false;
            this.writeEnabled = true;
        } catch (Throwable le) {
            if (this.pendingWrites != null) {
                this.pendingWrites.clear();
            }
            this.thread = null;
            this.appContext = null;
            this.stopRequested = true;
            this.flushPending();
            return;
        }
        long lastWriteTime = System.currentTimeMillis();
        while (this.thread != null && !this.stopRequested) {
            Tile[] writingTiles;
            Tile[] readingTiles = null;
            synchronized(this.lockTiles) {
                boolean writeFlag = false;
                // Write policy: with no reads waiting, flush once at least one write is queued and
                // 15 seconds have passed since the last write; with reads waiting, flush only when
                // 10 or more writes are queued.
                if (this.pendingReads.isEmpty()) {
                    writeFlag = this.pendingWrites.size() > 0 && System.currentTimeMillis() - lastWriteTime > 15000L;
                } else {
                    writeFlag = this.pendingWrites.size() >= 10;
                }

                if (writeFlag || this.flushRequested) {
                    this.flushRequested = false;
                    writingTiles = new Tile[this.pendingWrites.size()];
                    this.pendingWrites.toArray(writingTiles);
                    this.pendingWrites.clear();
                } else {
                    writingTiles = null;
                }

                int readRequested = 0;
                // Reads are taken even when no write is due, but not after a cancel.
                if (!this.cancelRequested && (readRequested = this.pendingReads.size()) > 0) {
                    readingTiles = new Tile[readRequested];
                    this.pendingReads.toArray(readingTiles);
                    this.pendingReads.clear();
                }
            }
            int i;
            // Writes run outside lockTiles so callers can keep queueing; any failure turns writing
            // off.
            if (!this.writeDisabled && writingTiles != null && writingTiles.length > 0) {
                try {
                    for(i = 0; i < writingTiles.length; ++i) {
                        this.writeTile(writingTiles[i].tileX, writingTiles[i].tileY, writingTiles[i].zoom, writingTiles[i].type, writingTiles[i].getPureData());
                    }
                } catch (Exception ieae) {
                    this.writeEnabled = false;
                } catch (Error e) {
                    this.writeEnabled = false;
                }
                lastWriteTime = System.currentTimeMillis();
            }
            // A cancel takes effect after writes, so queued data taken this pass is still stored.
            if (this.cancelRequested) {
                break;
            }
            if (readingTiles != null) {
                try {
                    this.readTilesAll(readingTiles);
                    ArrayList pendingTiles = new ArrayList(readingTiles.length);
                    for(i = 0; i < readingTiles.length; ++i) {
                        // Tiles the native read filled pass their data back through setPureData
                        // and are marked not canceled.
                        if (readingTiles[i].getPureData() != null && readingTiles[i].getPureData().length != 0) {
                            readingTiles[i].isCanceled = false;
                            readingTiles[i].setPureData(readingTiles[i].getPureData());
                        } else if (!(readingTiles[i] instanceof NoCacheTile)) {
                            readingTiles[i].isCanceled = true;
                            if (readingTiles[i].tileX >= 0 && readingTiles[i].tileY >= 0) {
                                pendingTiles.add(readingTiles[i]);
                            } else {
                                readingTiles[i].setBitmap(TileBitmaps.blankBitmap);
                            }
                        }
                    }
                    if (pendingTiles.size() > 0) {
                        this.loadTiles((Tile[])pendingTiles.toArray(new Tile[0]));
                    }
                } catch (Exception e) {
                    this.writeEnabled = false;
                } catch (Error e) {
                }
                // Every tile in the batch is reported, in reverse order, whether or not it got
                // data, and then one repaint is requested.
                for(i = readingTiles.length - 1; i >= 0; --i) {
                    this.notifyListeners(readingTiles[i]);
                }
                TileManager.getInstance().getMapController().notifyRepaint();
            }
            // Erasing runs between passes: native delete, then file removal, then native
            // re-creation of the cache path.
            if (this.eraseRequested && !this.cancelRequested) {
                this.deleteCache();
                this.eraseAll();
                this.initCachePath(storageMode);
            }
            if (!this.stopRequested && !this.cancelRequested) {
                synchronized(this.lockThread) {
                    // A pending wake or erase only yields and loops again; otherwise the worker
                    // blocks until notified, and wakeFlag is cleared either way.
                    if (this.wakeFlag || this.eraseRequested) {
                        Thread.yield();
                    } else {
                        try {
                            this.lockThread.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                    this.wakeFlag = false;
                }
            }
        }
        // On exit, unwritten tiles are dropped, the state is marked stopped, and pending reads are
        // still reported to listeners.
        if (this.pendingWrites != null) {
            this.pendingWrites.clear();
        }
        this.thread = null;
        this.stopRequested = true;
        this.cancelRequested = false;
        this.flushPending();
        CoreApplication.unregisterCurrentThread();
    }

    public void writeTile(int x, int y, int zoom, int type, byte data[]) { NativeLibrary.writeTile(x, y, zoom, type, data); }
}
