/*
 * Loads bitmaps by URI on a worker thread, using a per-URI file under the app cache directory. If
 * the file exists it is decoded straight away. Otherwise the image is downloaded into that file,
 * which is then decoded. Results and failures reach the caller only through ImageLoadListener; no
 * method returns the bitmap or throws.
 */
package ru.yandex.searchlib.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.yandex.searchlib.util.FileNameGenerator;
import ru.yandex.searchlib.util.Log;
import ru.yandex.searchlib.util.NetworkUtil;
import ru.yandex.searchlib.util.Utils;

public class ImageLoader {

    /**
     * Copy buffer size for streaming the download into the cache file.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private static final String IMAGE_CACHE_DIR = "imageCache";
    private static final String TAG = "[YSearchLib:" + ImageLoader.class.getSimpleName() + "]";

    /**
     * Only static methods are used, so construction is refused even through reflection.
     */
    private ImageLoader() {
        throw new UnsupportedOperationException();
    }

    @WorkerThread
    public static void load(@NonNull Context context, @NonNull Uri uri, @NonNull ImageLoadListener listener) {
        File cachedImage = getImageFromCache(context, uri);
        // A cache file that vanishes between this check and the open raises FileNotFoundException,
        // which falls back to the network below.
        if (!cachedImage.exists()) {
            loadFromNetwork(context, uri, listener, cachedImage);
            Log.d(TAG, String.format("image %s loaded from network", uri.toString()));
        } else {
            try {
                loadFromFile(cachedImage, listener);
                Log.d(TAG, String.format("image %s loaded from cache", uri.toString()));
            } catch (FileNotFoundException e) {
                Log.d(TAG, String.format("Load %s from cache failed. Trying to load from network", uri.toString()), e);
                loadFromNetwork(context, uri, listener, cachedImage);
                Log.d(TAG, String.format("image %s loaded from network", uri.toString()));
            }
        }
    }

    @WorkerThread
    private static void loadFromNetwork(@NonNull Context context, @NonNull Uri uri, @NonNull ImageLoadListener listener, @NonNull File dest) {
        // Without a network the listener gets onFailed at once, and nothing is written to the
        // cache.
        if (!NetworkUtil.hasNetwork(context)) {
            listener.onFailed(new ImageDownloadException("No internet connection"));
            return;
        }

        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.connect();
            // Only 200 is accepted; the cache file is not created for other codes.
            if (connection.getResponseCode() != 200) {
                listener.onFailed(new ImageDownloadException("Bad response code"));
                return;
            }
            in = new BufferedInputStream(connection.getInputStream());
            // Writes straight to the cache file. A download that fails partway removes the partial
            // file so later loads do not treat it as cached.
            out = new FileOutputStream(dest);
            byte[] data = new byte[BUFFER_SIZE];
            int count;
            while ((count = in.read(data)) != -1) {
                out.write(data, 0, count);
            }
            // Decoding reads back the file just written, so a successful download leaves the image
            // cached for later calls.
            loadFromFile(dest, listener);
        } catch (IOException e) {
            Utils.closeQuietly(out);
            dest.delete();
            listener.onFailed(new ImageDownloadException(e));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs again after the catch path. closeQuietly on an already closed or null stream is
            // expected to do nothing.
            Utils.closeQuietly(out);
        }
    }

    /**
     * Only opening the file can throw to the caller. An OutOfMemoryError while decoding goes to
     * onFailed, and a bitmap that decodeStream cannot decode arrives as onLoaded(null).
     */
    private static void loadFromFile(@NonNull File file, @NonNull ImageLoadListener outputListener) throws FileNotFoundException {
        InputStream is = new FileInputStream(file);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            outputListener.onLoaded(bitmap);
        } catch (OutOfMemoryError e) {
            outputListener.onFailed(e);
        } finally {
            Utils.closeQuietly(is);
        }
    }

    @NonNull
    private static File getImageFromCache(@NonNull Context context, @NonNull Uri uri) {
        // The file name comes only from the URI string, so the same URI always maps to the same
        // cache file.
        File cacheDir = getCacheDir(context);
        String imageName = FileNameGenerator.generateFileName(uri.toString());
        return new File(cacheDir, imageName);
    }

    @NonNull
    private static File getCacheDir(@NonNull Context context) {
        // Creates the cache subdirectory on demand, so the first download has somewhere to write.
        File cacheDir = new File(context.getCacheDir(), IMAGE_CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Exactly one of the two methods is called for each load call.
     */
    public interface ImageLoadListener {
        void onLoaded(@Nullable Bitmap bitmap);

        void onFailed(@NonNull Throwable t);
    }

    /**
     * Wraps the no-network case, bad status codes and IO errors passed to onFailed.
     */
    public static class ImageDownloadException extends Exception {
        public ImageDownloadException() {
        }

        public ImageDownloadException(@Nullable String detailMessage) {
            super(detailMessage);
        }

        public ImageDownloadException(@Nullable String detailMessage, @Nullable Throwable throwable) {
            super(detailMessage, throwable);
        }

        public ImageDownloadException(@Nullable Throwable throwable) {
            super(throwable);
        }
    }
}
