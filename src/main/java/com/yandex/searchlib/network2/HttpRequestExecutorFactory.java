/*
 * Builds HttpRequestExecutor instances from fixed settings: timeouts, traffic tag, stats flag and
 * an optional logging interceptor. It rejects traffic tags outside the allowed range. Each create
 * call returns a new executor, with its own LoggingInterceptor when logging is on.
 */
package com.yandex.searchlib.network2;

import java.util.ArrayList;

/**
 * RequestExecutor factory for {@link HttpRequestExecutor}
 */
public class HttpRequestExecutorFactory implements RequestExecutorFactory {
    private final int connectTimeout;
    private final int readTimeout;
    private final int trafficTag;
    private final Logger logger;
    private final boolean collectStats;
    private boolean loggingEnabled;

    /**
     * Defaults are -1 timeouts, meaning connection defaults, with no logging and no stats.
     */
    public HttpRequestExecutorFactory(int trafficTag, Logger logger) {
        this(trafficTag, -1, -1, false, logger, false);
    }

    public HttpRequestExecutorFactory(int trafficTag, int connectTimeout, int readTimeout,
                                      boolean loggingEnabled, Logger logger, boolean collectStats) {
        this.trafficTag = trafficTag;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.loggingEnabled = loggingEnabled;
        this.logger = logger;
        this.collectStats = collectStats;
    }

    @Override
    public final <R extends Response> RequestExecutor<R> create() {
        final HttpRequestExecutor.Builder<R> builder = new HttpRequestExecutor.Builder<>(logger);
        builder.trafficTag = trafficTag;
        builder.connectTimeout = connectTimeout;
        builder.readTimeout = readTimeout;
        // Logging goes into the network interceptors, which run after gzip, so logged bodies are
        // already decompressed.
        if (loggingEnabled) {
            final LoggingInterceptor interceptor = new LoggingInterceptor(logger);
            if (builder.networkInterceptors == null) {
                builder.networkInterceptors = new ArrayList<>();
            }
            builder.networkInterceptors.add(interceptor);
        }
        builder.collectStats = collectStats;
        // 0xFFFFFF00 as an int is -256, so tag 0 and tags -256 through -1 are rejected; for
        // example -5 fails, while 1 and -257 pass.
        if (builder.trafficTag == 0 || builder.trafficTag >= 0xFFFFFF00 && builder.trafficTag < 0) {
            throw new IllegalStateException("TrafficTag should be set and shouldn't be 0 or between 0xFFFFFF00 and 0xFFFFFFFF");
        }
        return new HttpRequestExecutor<>(builder.trafficTag, builder.connectTimeout, builder.readTimeout,
                builder.collectStats, builder.interceptors, builder.networkInterceptors, builder.logger);
    }
}
