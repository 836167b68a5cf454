/*
 * Loads images over HTTP for BaseImageFetcher tasks by queueing one request per task on a named
 * LoadQueue instead of decoding in place. loadBitmap builds a request keyed by the task key, with
 * the task data as the URL, marks the task LOAD_OVERRIDE and returns null. The inner
 * BitmapCallback later decodes the response stream and hands the bitmap back through
 * deliverBitmap. Cancelling a task removes its queued requests by the same key.
 */
package com.yandex.common.loaders.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.yandex.common.app.BaseHandler;
import com.yandex.common.loaders.http2.FileCache;
import com.yandex.common.loaders.http2.LoadCallbacksAdapter;
import com.yandex.common.loaders.http2.LoadManager;
import com.yandex.common.loaders.http2.LoadQueue;
import com.yandex.common.loaders.http2.Request;
import com.yandex.common.loaders.http2.ResponseInfo;
import com.yandex.common.util.Logger;
import com.yandex.common.util.ResourceUtils;
import com.yandex.common.util.ico.ICODecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class HttpImageFetcher extends BaseImageFetcher {
    @Override
    @NonNull
    protected String createTaskKey(Object key) {
        // Keys must be Strings; any other key type fails this cast.
        return normalizeKey((String) key);
    }

    @NonNull
    protected String normalizeKey(String key) {
        // Returns the key unchanged; overriding it changes which string identifies a task.
        return key;
    }

    private static final Logger logger = Logger.create("HttpImageFetcher");

    private static final List<String> iconMimeTypes = Arrays.asList("image/vnd.microsoft.icon", "image/x-icon");
    private final LoadQueue loadQueue;
    private final FileCache fileCache;
    private final BaseHandler notifyHandler;
    private int targetSize;

    public HttpImageFetcher(Context context, String name, ExecutorService executor, BaseHandler notifyHandler) {
        super(context);
        this.notifyHandler = notifyHandler;
        this.fileCache = null;
        loadQueue = LoadManager.createQueue(context, "ImageFetcher#" + name, executor);
    }

    @Override
    protected Bitmap loadBitmap(final BitmapWorkerTask task) {
        logger.debug("HttpImageFetcher start loading:" + task.getKey());
        Request.Builder builder = Request.createBuilder(task.getKey());
        builder.setUrl((String) task.getData());
        builder.setFlags(EnumSet.of(Request.Flag.USER_AGENT_MOZILLA));
        builder.setNotifyHandler(notifyHandler);
        builder.setCallbacks(new BitmapCallback(task));
        builder.setUpdateInterval(-1L);
        builder.setCacheStorageTime(-1L);
        loadQueue.addRequest(builder.build());
        // Returning null with LOAD_OVERRIDE set leaves the result to BitmapCallback, which calls
        // deliverBitmap once the queued request completes.
        task.updateState(FetchState.LOAD_OVERRIDE);
        return null;
    }

    @Override
    protected void onWorkCancelled(BitmapWorkerTask task) {
        super.onWorkCancelled(task);
        // Removes requests that loadBitmap added under this task's key.
        loadQueue.removeAllRequests(task.getKey(), false);
    }

    protected Bitmap decodeStream(InputStream is, String mimetype) throws IOException {
        Bitmap result;
        // The icon check comes first, so icon mime types go to ICODecoder even when the stream is
        // a file.
        if (mimetype != null && iconMimeTypes.contains(mimetype)) {
            result = ICODecoder.decode(is);
        } else if (targetSize > 0 && is instanceof FileInputStream) {
            FileInputStream fileInputStream = (FileInputStream) is;
            FileDescriptor fd = fileInputStream.getFD();
            result = ResourceUtils.decodeSampledBitmap(
                    fd, targetSize, targetSize, false);
        } else {
            result = BitmapFactory.decodeStream(is);
        }
        return result;
    }

    /**
     * Ties one queued request to its task so the decoded result reaches the right task.
     */
    private class BitmapCallback extends LoadCallbacksAdapter {

        private final BaseImageFetcher<String>.BitmapWorkerTask task;

        public BitmapCallback(BaseImageFetcher<String>.BitmapWorkerTask task) {
            this.task = task;
        }

        @Override
        public Object parseResponse(InputStream data, String mimetype) throws Exception {
            return decodeBitmap(data, mimetype);
        }

        @Override
        public void onLoaded(Object result, ResponseInfo info) {
            onBitmapLoaded((Bitmap) result, info);
        }

        public Bitmap decodeBitmap(InputStream is, String mimetype) throws Exception {
            Bitmap result = null;
            try {
                result = decodeStream(is, mimetype);
            } catch (Exception e) {
                // Any decode exception is logged and turned into null, so onLoaded then passes a
                // null bitmap to deliverBitmap.
                result = null;
                logger.error("parseData", e);
            }

            return result;
        }

        public void onBitmapLoaded(Bitmap drawable, ResponseInfo responseInfo) {
            logger.debug("onDataLoaded " + task.getData());
            deliverBitmap(task, drawable);
        }
    }
}
