package com.yandex.common.loaders.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.LruCache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.yandex.common.util.CacheUtils;
import com.yandex.common.util.Logger;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Two-level bitmap cache: an in-memory LruCache keyed by the raw key and a DiskLruCache keyed by
 * its hash.
 */
public class ImageCache {

    private static final Logger logger = Logger.create("ImageCache");

    private static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Context context;
    private final String cacheName;
    private final Object lock = new Object();
    private final Handler handler;

    private boolean initializing = true;

    /**
     * In memory cache cache.
     */
    private LruCache<String, Bitmap> memCache;

    /**
     * On disk cache cache.
     */
    private DiskLruCache diskCache;

    private ImageCacheParams params;

    public ImageCache(Context context, ImageCacheParams cacheParams) {
        // Holding the application context keeps the cache from pinning an Activity.
        this.context = context.getApplicationContext();
        this.cacheName = cacheParams.name;
        // The no-argument Handler constructor requires a Looper on the constructing thread.
        handler = new Handler();
        initCaches(cacheParams);
    }

    /**
     * Initializing caches.
     *  @param cacheParams The cacheParams to use to initialize the caches
     */
    private void initCaches(ImageCacheParams cacheParams) {
        this.params = cacheParams;
        // Set up memory cache
        if (params.memCacheEnabled) {
            logger.debug("name=" + cacheName + " Memory cache created (size = " + params.memCacheSize + " " + params.memLimitType + ")");
            final ImageCacheParams.MemCacheLimitType memLimit = cacheParams.memLimitType;

            // In Items mode every entry counts as 1, so memCacheSize is an entry count. In Bytes
            // mode it is a byte budget. For example, 4194304 bytes holds 104 bitmaps of 100x100
            // ARGB_8888 at 40000 bytes each.
            memCache = new LruCache<String, Bitmap>(params.memCacheSize) {
                /**
                 * Counts each item as one unit or by its byte size, depending on the limit type
                 */
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return getSize(key, bitmap);
                }

                protected int getSize(String key, Bitmap value) {
                    return memLimit == ImageCacheParams.MemCacheLimitType.Items? 1 : value.getByteCount();
                }
            };
        }

        // By default the disk cache is not initialized here as it should be initialized on a separate
        // thread due to disk access.
        if (cacheParams.initOnCreate) {
            initDiskCache();
        }
    }

    /**
     * Initializes the disk cache.  Note that this includes disk access so this should not be
     * executed on the main/UI thread. By default an ImageCache does not initialize the disk cache when
     * it is created, instead you should call initDiskCache() to initialize it on a background
     * thread.
     */
    public void initDiskCache() {
        // Set up disk cache
        synchronized (lock) {
            // Runs again from clearDiskCache under the same monitor, which Java allows because
            // monitors are reentrant.
            if ((diskCache == null || diskCache.isClosed()) && params.diskCacheEnabled) {
                File diskCacheDir = getDiskCacheDir(context, params.diskDirName);
                if (diskCacheDir == null) {
                    throw new NullPointerException("diskCacheDir is null");
                }
                if (!diskCacheDir.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    diskCacheDir.mkdirs();
                }
                try {
                    diskCache = DiskLruCache.open(diskCacheDir, 1, 1, params.diskCacheSize);
                    logger.debug("name=" + cacheName + " Disk cache initialized (size=" + params.diskCacheSize + ")");
                } catch (IOException e) {
                    // On failure diskCache is not assigned here, and disk reads and writes are
                    // skipped while it is null.
                    params.diskDirName = null;
                    logger.logError("name=" + cacheName + " initDiskCache - " + e, e);
                }
            }
            // Reached whether the disk cache is disabled, opens, or fails to open, so
            // getBitmapFromDiskCache waiters are always released once this runs.
            initializing = false;
            lock.notifyAll();
        }
    }

    /**
     * Adds a bitmap to both memory and disk cache.
     * @param data Unique identifier for the bitmap to store
     * @param value The bitmap drawable to store
     */
    public void addBitmapToCache(String data, Bitmap value) {
        // Null keys or bitmaps are ignored silently.
        if (data == null || value == null) {
            return;
        }

        // Add to memory cache
        if (memCache != null) {
            // LruCache synchronizes internally, so the memory put needs no lock. It happens even
            // when the disk already holds the key.
            memCache.put(data, value);
        }

        synchronized (lock) {
            // Add to disk cache
            if (diskCache != null) {
                // The same hash is used by getBitmapFromDiskCache, so both sides resolve to the
                // same disk entry.
                final String key = hashKeyForDisk(data);
                OutputStream out = null;
                try {
                    DiskLruCache.Value snapshot = diskCache.get(key);
                    // An existing disk entry is kept, not overwritten; the opened stream is just
                    // closed.
                    if (snapshot == null) {
                        final DiskLruCache.Editor editor = diskCache.edit(key);
                        if (editor != null) {
                            out = new FileOutputStream(editor.getFile(0));
                            // With the default JPEG format, any alpha channel is lost on disk.
                            value.compress(params.compressFormat, params.compressQuality, out);
                            editor.commit();
                            out.close();
                        }
                    } else {
                        // a Value holds no open stream
                    }
                } catch (Exception e) {
                    // Disk write failures are only logged; the memory entry stays.
                    logger.error("name=" + cacheName + " addBitmapToCache - " + e);
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    /**
     * Get from memory cache.
     *
     * @param data Unique identifier for which item to get
     * @return The bitmap drawable if found in cache, null otherwise
     */
    public Bitmap getBitmapFromMemCache(String data) {
        Bitmap memValue = null;
        if (memCache != null && data != null) {
            memValue = memCache.get(data);
        }
        if (memValue != null) {
            logger.debug("name=" + cacheName + " Memory cache hit");
        }
        return memValue;
    }

    /**
     * Get from disk cache.
     *
     * @param data Unique identifier for which item to get
     * @return The bitmap drawable if found in cache, null otherwise
     */
    public Bitmap getBitmapFromDiskCache(String data) {
        final String key = hashKeyForDisk(data);
        Bitmap bitmap = null;

        synchronized (lock) {
            // Disk reads block until initDiskCache has run at least once. With initOnCreate false,
            // someone must call it or this waits forever.
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }
            if (diskCache != null) {
                InputStream inputStream = null;
                try {
                    final DiskLruCache.Value snapshot = diskCache.get(key);
                    if (snapshot != null) {
                        logger.debug("name=" + cacheName + " Disk cache hit");
                        inputStream = new FileInputStream(snapshot.getFile(0));
                        if (inputStream != null) {
                            FileDescriptor fd = ((FileInputStream) inputStream).getFD();

                            bitmap = BitmapFactory.decodeFileDescriptor(fd);
                        }
                    }
                } catch (IOException e) {
                    logger.error("name=" + cacheName + " getBitmapFromDiskCache - " + e);
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }

        // Disk hits are promoted into memory under the original key, not the hash.
        if (bitmap != null && memCache != null) {
            memCache.put(data, bitmap);
        }

        return bitmap;
    }

    /**
     * Clears the memory cache.
     */
    public void clearMemoryCache() {
        if (memCache != null) {
            memCache.evictAll();
            logger.debug("name=" + cacheName + " Memory cache cleared");
        }
    }

    /**
     * Clears the disk cache.
     */
    public void clearDiskCache() {
        synchronized (lock) {
            // initDiskCache below resets this flag and notifies waiters, leaving an empty but
            // usable disk cache.
            initializing = true;
            if (diskCache != null && !diskCache.isClosed()) {
                try {
                    diskCache.delete();
                    logger.debug("name=" + cacheName + " Disk cache cleared");
                } catch (IOException e) {
                    logger.error("name=" + cacheName + " clearDiskCache - " + e);
                }
                diskCache = null;
            }
            initDiskCache();
        }
    }

    /**
     * Flush the disk cache.
     */
    public void flushDiskCache() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    diskCache.flush();
                    logger.debug("name=" + cacheName + " Disk cache flushed");
                } catch (IOException e) {
                    logger.error("name=" + cacheName + " flush - " + e);
                }
            }
        }
    }

    /**
     * Closes the disk cache associated with this ImageCache object. Note that this includes
     * disk access so this should not be executed on the main/UI thread.
     */
    public void closeDiskCache() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    if (!diskCache.isClosed()) {
                        diskCache.close();
                        // Clearing the reference makes later adds and reads skip the disk until
                        // initDiskCache is called again.
                        diskCache = null;
                        logger.debug("name=" + cacheName + " Disk cache closed");
                    }
                } catch (IOException e) {
                    logger.error("name=" + cacheName + " close - " + e);
                }
            }
        }
    }

    /**
     * Get a usable cache directory (external if available, internal otherwise).
     *
     * @param context The context to use
     * @param uniqueName A unique directory name to append to the cache dir
     * @return The cache dir
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // If media is mounted, try and use external cache dir,
        // otherwise use internal cache dir
        final String cachePath;
        // External storage is preferred when mounted; internal cache is the fallback when no
        // usable external directory exists.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File directory = ensureExternalCacheDir(context);
            if (directory != null) {
                cachePath = directory.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        return new File(cachePath + File.separator + uniqueName + File.separator);
    }

    @Nullable
    private static File ensureExternalCacheDir(Context context) {
        File directory = context.getExternalCacheDir();
        if (directory != null) {
            if (!directory.exists() && !directory.mkdirs()) {
                directory = null;
            }

            try {
                // .nomedia keeps the media scanner from indexing cached images. createNewFile
                // returns false without error if it already exists.
                new File(directory, ".nomedia").createNewFile();
            } catch (IOException e) {
                directory = null;
                logger.info("Can't create \".nomedia\" file in application external cache directory");
            }
        }

        return directory;
    }

    /**
     * A hashing method that changes a string (like a URL) into a hash suitable for using as a
     * disk filename.
     *
     * @param key The key used to store the file
     * @return A unique, disk-friendly identifier
     */
    public static String hashKeyForDisk(String key) {
        return CacheUtils.md5Hex(key);
    }

    /**
     * A holder class that contains cache parameters.
     */
    public static class ImageCacheParams {
        public String diskDirName;
        /**
         * Defaults leave both caches disabled and count memory by items, 10 entries.
         */
        public MemCacheLimitType memLimitType = MemCacheLimitType.Items;
        public int memCacheSize = 10; // Default memory cache size
        /**
         * Passed unchanged to DiskLruCache when the disk cache is opened.
         */
        public int diskCacheSize = 10; // Default disk cache size
        public final String name;
        public Bitmap.CompressFormat compressFormat = ImageCache.compressFormat;
        /**
         * Used as the quality argument of Bitmap.compress, range 0 to 100.
         */
        public int compressQuality = 70;
        public boolean memCacheEnabled = false;
        public boolean diskCacheEnabled = false;
        public boolean initOnCreate = false;

        /**
         * Create a set of image cache parameters that can be provided to
         * {@link ImageCache#ImageCache(android.content.Context, ImageCache.ImageCacheParams)}.
         *
         * @param name A unique name for this cache directory, used to create cache dirs for in memory and on disk.
         */
        public ImageCacheParams(String name) {
            this.name = name;
            // The disk directory defaults to the cache name and may be changed separately.
            this.diskDirName = name;
        }

        public ImageCacheParams setMemCacheEnabled(boolean enabled) {
            memCacheEnabled = enabled;
            return this;
        }

        /**
         * Sets the memory cache size based on a fixed max number of items.
         *
         * @param MemCacheMaxNumberOfItems Size of memory cache in maximum count of items
         */
        public ImageCacheParams setMemCacheSize(int MemCacheMaxNumberOfItems) {
            // Memory size setters also switch the limit type, so the last one called decides the
            // unit.
            memLimitType = MemCacheLimitType.Items;
            memCacheSize = MemCacheMaxNumberOfItems;
            return this;
        }

        /**
         * Sets the memory cache size in Bytes.
         *
         * @param MemCacheMaxNumberOfBytes Size of memory cache in maximum count of bytes
         */
        public ImageCacheParams setMemCacheSizeInBytes(int MemCacheMaxNumberOfBytes) {
            memLimitType = MemCacheLimitType.Bytes;
            memCacheSize = MemCacheMaxNumberOfBytes;
            return this;
        }

        /**
         * Sets the disk cache size.
         *
         * @param diskCacheMaxNumberOfItems Size of disk cache in maximum count of items
         */
        public ImageCacheParams setDiskCacheSize(int diskCacheMaxNumberOfItems) {
            diskCacheSize = diskCacheMaxNumberOfItems;
            return this;
        }

        public ImageCacheParams setDiskCacheEnabled(boolean enabled) {
            diskCacheEnabled = enabled;
            return this;
        }

        public ImageCacheParams setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public static enum MemCacheLimitType {
            Items, Bytes
        }
    }
}
