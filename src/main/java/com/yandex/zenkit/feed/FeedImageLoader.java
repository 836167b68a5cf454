/*
 * Loads feed images over HTTP through a shared memory-and-disk cache and merges concurrent
 * requests for the same URL. loadImage keeps one MasterAsyncImage per URL in a map of weak
 * references, attaches each caller's AsyncImage to it as a slave, and starts a fetch only when no
 * live master exists for that URL. When the master receives its bitmap, it copies the bitmap to
 * every slave, clears itself and drops its map entry. cancelImage detaches a slave and cancels the
 * fetch once no slaves remain. getBitmapSync is a blocking path that checks memory, then disk,
 * then downloads.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.yandex.common.app.AndroidHandler;
import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.loaders.UrlUtils;
import com.yandex.common.loaders.images.AsyncImage;
import com.yandex.common.loaders.images.BaseImageFetcher;
import com.yandex.common.loaders.images.HttpImageFetcher;
import com.yandex.common.loaders.images.ImageCache;
import com.yandex.common.util.Logger;
import com.yandex.zenkit.config.ZenConfigFacade;
import com.yandex.zenkit.config.ZenMemCacheConfig;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedImageLoader {
    private static final Logger LOG = FeedController.log;

    private final ImageCache imageCache;
    private final HttpImageFetcher httpFetcher;

    /**
     * Keyed by URL; a reference whose master was collected is treated like a missing entry.
     */
    private final Map<String, WeakReference<MasterAsyncImage>> masterImages = new HashMap<>();

    /**
     * Private; instances come only from the factory methods below.
     */
    private FeedImageLoader(Context context, Bitmap.CompressFormat format, ZenMemCacheConfig mcacheConfig, int dcache) {
        LOG.debug("(imageloader) creating loader with memCache : %d %s memCache : %d diskCache",
                mcacheConfig.size, mcacheConfig.type, dcache);

        httpFetcher = new HttpImageFetcher(context.getApplicationContext(),
                "FeedImageLoader", CommonThreadPolicyFacade.IMAGE_FETCHER_POLICY,
                AndroidHandler.create());

        ImageCache.ImageCacheParams params = new ImageCache.ImageCacheParams("FeedImageLoader");
        params.setDiskCacheEnabled(true);
        params.setMemCacheEnabled(true);
        params.setCompressFormat(format);
        params.setDiskCacheSize(dcache);
        // Items passes size to setMemCacheSize and Bytes to setMemCacheSizeInBytes; any other type
        // sets neither and keeps the ImageCacheParams default.
        if (mcacheConfig.type == ZenMemCacheConfig.Type.Items) {
            params.setMemCacheSize(mcacheConfig.size);
        } else if (mcacheConfig.type == ZenMemCacheConfig.Type.Bytes) {
            params.setMemCacheSizeInBytes(mcacheConfig.size);
        }

        imageCache = new ImageCache(context, params);
        // Sharing imageCache with the fetcher means asynchronous loads and getBitmapSync work on
        // the same cache.
        httpFetcher.setImageCache(imageCache);
    }

    public static FeedImageLoader createJpegLoader(Context context) {
        final ZenMemCacheConfig cacheConfig = ZenConfigFacade.getMainMemCacheConfig();
        final int cacheDisk = 50;
        return new FeedImageLoader(context, Bitmap.CompressFormat.JPEG, cacheConfig, cacheDisk);
    }

    public static FeedImageLoader createPngLoader(Context context) {
        final ZenMemCacheConfig cacheConfig = ZenConfigFacade.getDetailMemCacheConfig();
        final int cacheDisk = 50;
        return new FeedImageLoader(context, Bitmap.CompressFormat.PNG, cacheConfig, cacheDisk);
    }

    public static FeedImageLoader createItemCacheLoader(Context context) {
        // Fixed at 150 items, independent of the config facade.
        final ZenMemCacheConfig cacheConfig = new ZenMemCacheConfig(ZenMemCacheConfig.Type.Items, 150);
        final int cacheDisk = 150;
        return new FeedImageLoader(context, Bitmap.CompressFormat.PNG, cacheConfig, cacheDisk);
    }

    public void loadImage(String url) {
        // With a null slave, addSlave ignores it, so this only starts or joins a fetch for the
        // URL.
        loadImage(url, null);
    }

    public void loadImage(String url, AsyncImage slave) {
        // A null or empty URL is ignored and the slave never receives a bitmap.
        if (!TextUtils.isEmpty(url)) {
            MasterAsyncImage master = null;

            // A key whose weak reference was cleared yields null here, so control falls through to
            // a new fetch that overwrites the stale entry.
            if (masterImages.containsKey(url)) {
                master = masterImages.get(url).get();
            }

            if (master != null) {
                // If this master already holds its bitmap, addSlave delivers it at once; otherwise
                // the slave waits for onBitmapChanged.
                master.addSlave(slave);
            } else {
                master = new MasterAsyncImage(url);
                // Registered before load starts, so a request for the same URL during the fetch
                // joins this master.
                masterImages.put(url, new WeakReference<>(master));
                master.addSlave(slave);

                httpFetcher.load(url, master);
            }
        }
    }

    /**
     * Blocks the calling thread. Each step uses the same buildKey(url), so a downloaded bitmap is
     * stored under the key later lookups hit.
     */
    @WorkerThread
    public Bitmap getBitmapSync(String url) {
        Bitmap bitmap = imageCache.getBitmapFromMemCache(BaseImageFetcher.buildKey(url));
        if (bitmap == null) {
            bitmap = imageCache.getBitmapFromDiskCache(BaseImageFetcher.buildKey(url));
        }
        if (bitmap == null) {
            try {
                bitmap = (Bitmap) UrlUtils.loadFromUrl("FeedImageLoader", url, false,
                        null,
                        new UrlUtils.IResponseParser() {
                            @Override
                            public Object parse(InputStream input) throws IOException {
                                return decode(input);
                            }

                            public Bitmap decode(InputStream is) throws IOException {
                                return BitmapFactory.decodeStream(is);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageCache.addBitmapToCache(BaseImageFetcher.buildKey(url), bitmap);
        }
        return bitmap;
    }

    public void cancelImage(AsyncImage slave) {
        // Scans every live master, so cost grows with the number of URLs being tracked; an unknown
        // slave makes the call a no-op.
        MasterAsyncImage master = findMasterFor(slave);
        if (master != null) {
            master.removeSlave(slave);
            // The fetch is cancelled and the entry removed only when the last slave is gone; other
            // slaves keep waiting.
            if (!master.hasSlaves()) {
                httpFetcher.cancel(master);
                masterImages.remove(master.url);
            }
        }
    }

    private MasterAsyncImage findMasterFor(AsyncImage slave) {
        for (WeakReference<MasterAsyncImage> masterRef : masterImages.values()) {
            MasterAsyncImage master = masterRef.get();
            if (master != null && master.hasSlave(slave)) {
                return master;
            }
        }
        return null;
    }

    public void pause() {
        httpFetcher.clearMemory();
    }

    public void resume() {
        httpFetcher.flushCache();
    }

    /**
     * Non-static, so onBitmapChanged can remove its own entry from the enclosing loader's
     * masterImages.
     */
    private class MasterAsyncImage extends AsyncImage {
        private final String url;
        private final List<AsyncImage> slaves = new ArrayList<>();

        private MasterAsyncImage(String url) {
            super(false);
            this.url = url;
        }

        private void addSlave(AsyncImage slave) {
            if (slave != null) {
                slaves.add(slave);
                // A slave joining after the load completes gets the bitmap immediately.
                if (isLoaded()) {
                    slave.setBitmap(getBitmap());
                }
            }
        }

        private boolean removeSlave(AsyncImage slave) {
            // List.remove drops only the first occurrence, so a slave added twice must be
            // cancelled twice before hasSlaves returns false.
            return slaves.remove(slave);
        }

        private boolean hasSlave(AsyncImage slave) {
            return slaves.contains(slave);
        }

        private boolean hasSlaves() {
            return !slaves.isEmpty();
        }

        @Override
        protected void onBitmapChanged(Bitmap bitmap, Bitmap old) {
            super.onBitmapChanged(bitmap, old);
            // Fans the bitmap out in attach order.
            for (AsyncImage slave : slaves) {
                slave.setBitmap(bitmap);
            }
            // clear and remove master image
            clear();
            // After removal, a later loadImage for this URL creates a new master and issues a new
            // fetch.
            masterImages.remove(url);
        }

    }
}
