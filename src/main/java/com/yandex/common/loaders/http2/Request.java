/*
 * Immutable description of one load, built through Builder: file name, URL, notify handler,
 * callbacks and options. LoadQueue keys its entries by the Request instance. The package-private
 * hooks forward to the optional LoadCallbacks and do nothing when none are set, and a parsed value
 * is held in loadedResult from loadFromStream until deliverResponse.
 */
package com.yandex.common.loaders.http2;

import com.yandex.common.app.BaseHandler;
import com.yandex.common.loaders.UrlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class Request {

    public static enum Flag {
        ETAG,

        YANDEX,

        USER_AGENT_MOZILLA,

        POST
    }

    public static enum DataSource {
        CACHE,

        INTERNET,
    }

    /**
     * Holds the value from loadFromStream until deliverResponse passes it to onLoaded;
     * clearLoadedResult resets it to null.
     */
    private final AtomicReference<Object> loadedResult = new AtomicReference<Object>();
    private final AtomicReference<ResponseStatus> responseStatus = new AtomicReference<ResponseStatus>();

    private final String fileName;
    private final String url;
    private final BaseHandler resultHandler;
    private final LoadCallbacks callbacks;
    private final EnumSet<Flag> flags;
    private final long updateInterval;
    private final long cacheStorageTime;
    private final String eTag;
    private final String contentType;
    private final EnumSet<DataSource> dataSources;
    private final boolean sendErrorsToMetrica;

    public static Builder createBuilder(String fileName) {
        return new Builder(fileName);
    }

    /**
     * Both enum sets are copied, so later Builder changes do not reach the Request. Without a
     * notify handler, LoadManager's low priority handler is used.
     */
    Request(Builder builder) {
        fileName = builder.fileName;
        url = builder.url;
        resultHandler = builder.notifyHandler != null ? builder.notifyHandler : LoadManager.getLowPriorityHandler();
        callbacks = builder.callbacks;
        flags = EnumSet.copyOf(builder.flags);
        updateInterval = builder.updateInterval;
        cacheStorageTime = builder.cacheStorageTime;
        eTag = builder.eTag;
        contentType = builder.contentType;
        dataSources = EnumSet.copyOf(builder.dataSources);
        sendErrorsToMetrica = builder.sendErrorsToMetrica;
    }

    public String getFileName() {
        return fileName;
    }

    public long getCacheStorageTime() {
        return cacheStorageTime;
    }

    public BaseHandler getNotifyHandler() {
        return resultHandler;
    }

    public EnumSet<Flag> getFlags() {
        return flags;
    }

    public String getETag() {
        return eTag;
    }

    public EnumSet<DataSource> getDataSources() {
        return dataSources;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isSendErrorsToMetrica() {
        return sendErrorsToMetrica;
    }

    /**
     * The callbacks' key, when non-null, takes the place of the builder's url.
     */
    String resolveUrl() {
        String result = null;

        if (callbacks != null) {
            result = callbacks.getKey();
        }

        if (result == null) {
            result = url;
        }
        return result;
    }

    void applyHeaders(Map<String, String> httpHeaders) {
        if (callbacks != null) {
            callbacks.onHeaders(httpHeaders);
        }
    }

    void onBeforeLoad() {
        if (callbacks != null) {
            callbacks.onStarted();
        }
    }

    /**
     * Without callbacks nothing is read and loadedResult keeps its previous value.
     */
    void loadFromStream(InputStream inputStream, String responseContentType) throws Exception {
        if (callbacks != null) {
            loadedResult.set(callbacks.parseResponse(inputStream, responseContentType));
        }
    }

    void clearLoadedResult() throws Exception {
        loadedResult.set(null);
    }

    void writeData(OutputStream outputStream) throws IOException {
        if (callbacks != null) {
            callbacks.writeData(outputStream);
        }
    }

    /**
     * A max age from the callbacks wins; -1 from them, or no callbacks, falls back to the
     * builder's updateInterval, which itself defaults to -1.
     */
    long getUpdateInterval() {
        long result = -1;

        if (callbacks != null) {
            result = callbacks.getMaxAge();
        }

        if (result == -1) {
            result = updateInterval;
        }
        return result;
    }

    /**
     * Used for CACHE and INTERNET results and passes the value parsed by loadFromStream;
     * deliverError below gets only the ResponseInfo.
     */
    void deliverResponse(ResponseInfo response) {
        if (callbacks != null) {
            callbacks.onLoaded(loadedResult.get(), response);
        }
    }

    void deliverError(ResponseInfo response) {
        if (callbacks != null) {
            callbacks.onResponseInfo(response);
        }
    }

    /**
     * Only POST requests get a writer, and it forwards to writeData and so to the callbacks.
     */
    UrlUtils.IDataWriter createDataWriter() {
        return !flags.contains(Flag.POST) ? null : new RequestDataWriter(this);
    }

    @Override
    public String toString() {
        return "Request{" +
                "fileName='" + fileName + '\'' +
                '}';
    }

    /**
     * Collects options before build. Defaults are no flags, both data sources, and -1 for update
     * interval and cache storage time.
     */
    public static class Builder {
        final private String fileName;
        private String url;
        private BaseHandler notifyHandler;
        private LoadCallbacks callbacks;
        private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
        private final EnumSet<DataSource> dataSources = EnumSet.allOf(DataSource.class);
        private long updateInterval = -1;
        private long cacheStorageTime = -1;
        private String eTag;
        private String contentType;
        private boolean sendErrorsToMetrica;

        Builder(String fileName) {
            this.fileName = fileName;
        }

        public Request build() {
            return new Request(this);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setNotifyHandler(BaseHandler notifyHandler) {
            this.notifyHandler = notifyHandler;
        }

        public void setCallbacks(LoadCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * Replaces the current flags rather than adding to them.
         */
        public void setFlags(EnumSet<Flag> flags) {
            this.flags.clear();
            this.flags.addAll(flags);
        }

        public void setUpdateInterval(long updateInterval) {
            this.updateInterval = updateInterval;
        }

        public void setCacheStorageTime(long cacheStorageTime) {
            this.cacheStorageTime = cacheStorageTime;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setSendErrorsToMetrica(boolean sendErrorsToMetrica) {
            this.sendErrorsToMetrica = sendErrorsToMetrica;
        }
    }
}
