/*
 * Remembers one icon color per website host, capped at 1024 entries with least-recently-used
 * eviction, and persists them to a gzip-compressed file in the app cache directory. getInstance
 * creates the single shared instance and loads the file on the calling thread. resolveColor either
 * derives a color from a page icon and records it under the URL's host, or returns the recorded
 * color when no icon is given. flush queues a background write only when an entry was added or
 * changed since the last write. A returned 0 means no color.
 */
package com.yandex.zenkit.webBrowser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.yandex.common.app.threadpolicy.CommonThreadPolicyFacade;
import com.yandex.common.util.IconColorUtils;
import com.yandex.common.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

class ColorCache {

    private static final ExecutorService executor = CommonThreadPolicyFacade.backgroundExecutor;
    private static ColorCache instance;
    /**
     * With the default entry size of 1, the 1024 limit counts hosts.
     */
    private final LruCache<String, Integer> colors = new LruCache<>(1024);
    private final File cacheFile;
    /**
     * One Runnable is reused for every queued write.
     */
    private final Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            saveCache();
        }
    };

    /**
     * Set by resolveColor when it stores a new or changed color, and cleared by scheduleSave as it
     * queues a write.
     */
    private boolean dirty;

    public static ColorCache getInstance(Context context) {
        if (instance == null) {
            instance = new ColorCache(context);
            instance.loadCache();
        }
        return instance;
    }

    public static void flush() {
        if (instance != null) {
            instance.scheduleSave();
        }
    }

    ColorCache(Context context) {
        cacheFile = new File(context.getCacheDir(), "WebViewColorCache");
    }

    /**
     * With an icon, a default-looking color yields 0 and leaves any stored color alone, while any
     * other color is returned and stored under the host. Without an icon, the stored color or 0 is
     * returned. An unparsable URL gives no host, so nothing is stored or looked up.
     */
    public int resolveColor(String url, Bitmap icon) {
        String host = extractHost(url);
        int color;
        if (icon != null) {
            color = IconColorUtils.findIconColor(icon);
            if (IconColorUtils.isDefaultIconColor(color)) {
                color = 0;
            } else if (host != null) {
                Integer old = colors.get(host);
                // old is unboxed, so values are compared, not Integer references.
                if (old == null || old != color) {
                    colors.put(host, color);
                    dirty = true;
                }
            }
        } else if (host != null) {
            Integer saved = colors.get(host);
            color = saved == null ? 0 : saved;
        } else {
            color = 0;
        }
        return color;
    }

    private void scheduleSave() {
        if (dirty) {
            dirty = false;
            executor.submit(saveTask);
        }
    }

    private static String extractHost(String url) {
        String host = null;

        try {
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            URL netUrl = new URL(url);
            host = netUrl.getHost();
            if (host.startsWith("www.")) {
                host = host.substring(4);
            }
            if (host.startsWith("m.")) {
                host = host.substring(2);
            }
        } catch (Exception ex) {
            // unparsable url: no host
        }
        return host;
    }

    private void loadCache() {
        if (cacheFile.exists()) {
            ObjectInputStream input = null;
            try {
                input = new ObjectInputStream(
                        new GZIPInputStream(
                                new BufferedInputStream(
                                        new FileInputStream(cacheFile))));
                int version = input.readInt();
                // A file with a different format number is ignored, so the cache starts empty.
                if (version != 0x4181217) {
                    return;
                }
                // entries are read until the end of the file
                while (true) {
                    // The key is read before the value because Java evaluates arguments left to
                    // right, matching the order saveCache writes them.
                    colors.put(input.readUTF(), input.readInt());
                }
            } catch (EOFException ignored) {
            } catch (IOException ex) {
                Logger.reportError("WebViewColorCache", "loadCache", ex);
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable e) {
                        Logger.reportError("WebViewColorCache", "loadClose", e);
                    }
                }
            }
        }
    }

    private void saveCache() {
        // The snapshot is a copy ordered from least to most recently used. Writing it in that
        // order lets loadCache rebuild the same recency order.
        Map<String, Integer> snapshot = colors.snapshot();
        if (snapshot.size() > 0) {
            ObjectOutputStream output = null;
            try {
                output = new ObjectOutputStream(
                        new GZIPOutputStream(
                                new BufferedOutputStream(
                                        new FileOutputStream(cacheFile))));
                output.writeInt(0x4181217);
                for (Map.Entry<String, Integer> entry : snapshot.entrySet()) {
                    output.writeUTF(entry.getKey());
                    output.writeInt(entry.getValue());
                }
            } catch (IOException ex) {
                Logger.reportError("WebViewColorCache", "saveCache", ex);
            } finally {
                if (output != null) {
                    try {
                        // Closing finishes the gzip stream, and the file is not a complete archive
                        // until then.
                        output.close();
                    } catch (Throwable e) {
                        Logger.reportError("WebViewColorCache", "saveClose", e);
                    }
                }
            }
        } else {
            // An empty cache removes the file instead of writing only a header.
            cacheFile.delete();
        }
    }
}
