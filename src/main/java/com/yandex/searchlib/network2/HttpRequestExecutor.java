/*
 * Runs one HTTP request per execute call on a new HttpURLConnection, taking the timeouts, headers,
 * method and optional body from the Request, and accepts only status 200. The response stream is
 * optionally byte-counted, then passed through the custom interceptors, the gzip interceptor and
 * the network interceptors, and finally handed to the request's parser. Responses that implement
 * RequestStatProvider receive timing and byte statistics. The Android traffic tag is set on the
 * calling thread for the duration of the request and cleared afterwards. executeAsync runs the
 * same path on a supplied Executor and only logs failures.
 */
package com.yandex.searchlib.network2;

import android.net.TrafficStats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Common RequestExecutor implementation based on HttpURLConnection.
 */
public class HttpRequestExecutor<R extends Response> implements RequestExecutor<R> {

    private final Logger logger;
    private final List<Interceptor> interceptors;
    private final List<Interceptor> networkInterceptors;
    /**
     * Timeouts are in milliseconds; -1 leaves the connection's own defaults untouched.
     */
    private final int connectTimeout;
    private final int readTimeout;
    /**
     * Only whether this is null matters here: when it is non-null, parseResponse wraps the raw
     * stream through the static StatsInterceptor.wrap to count bytes.
     */
    private final StatsInterceptor statsInterceptor;
    private final int trafficTag;

    /**
     * Mutable holder that HttpRequestExecutorFactory fills before constructing the executor; a
     * null interceptor list means none, and -1 timeouts mean defaults.
     */
    public static class Builder<R extends Response> {
        int connectTimeout = -1;
        int readTimeout = -1;
        List<Interceptor> interceptors;
        List<Interceptor> networkInterceptors;
        final Logger logger;
        boolean collectStats;
        int trafficTag;

        Builder(Logger logger) {
            this.logger = logger;
        }
    }

    @Override
    public final R execute(Request<R> request) throws IOException, IncorrectResponseException, BadResponseCodeException, InterruptedException {
        // Tags sockets opened on this thread for TrafficStats; the finally block clears the tag
        // even on failure, so a pooled thread does not keep it.
        TrafficStats.setThreadStatsTag(trafficTag);
        long startTime = System.currentTimeMillis();
        // Declared outside the try so the finally block can log it; it stays null if getUri
        // throws, and the log then shows "null".
        String requestUri = null;
        HttpURLConnection connection = null;

        try {
            requestUri = request.getUri().toString();
            if (logger.isEnabled()) {
                logger.log("[SL:HttpExecutor]", "execute request for: " + requestUri);
            }
            byte[] body = request.getBody();

            connection = (HttpURLConnection) new URL(request.getUri().toString())
                    .openConnection();

            if (connectTimeout != -1) {
                connection.setConnectTimeout(connectTimeout);
            }
            if (readTimeout != -1) {
                connection.setReadTimeout(readTimeout);
            }
            // Gzip is asked for on every call; GzipInterceptor later inflates the body if the
            // server answers with gzip encoding.
            connection.setRequestProperty("Accept-Encoding", "gzip");

            if (body != null) {
                connection.setRequestProperty("Content-Type", request.getContentType());
            }

            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }

            connection.setRequestMethod(request.getMethod());
            Map<String, List<String>> requestProperties;
            // Request properties are read before getOutputStream, because that call connects and
            // HttpURLConnection refuses to return request properties once connected; setDoOutput
            // must also come before it.
            if (body != null) {
                connection.setRequestProperty("Content-Lentgh", String.valueOf(body.length));
                requestProperties = connection.getRequestProperties();
                connection.setDoOutput(true);
                final OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
            } else {
                requestProperties = connection.getRequestProperties();
            }

            // Does nothing if writing the body already connected, and otherwise opens the
            // connection here.
            connection.connect();

            int responseCode = connection.getResponseCode();

            // Only 200 counts as success; any other code, including other 2xx codes, becomes a
            // BadResponseCodeException carrying that code.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return parseResponse(connection, request, requestProperties, body, startTime);
            } else {
                throw new BadResponseCodeException(responseCode);
            }
        } catch (IOException | BadResponseCodeException | IncorrectResponseException | InterruptedException e) {
            // Declared exceptions pass through unchanged, so callers can still tell them apart.
            throw e;
        } catch (Exception e) {
            // any other failure is reported as an IOException
            throw new IOException(e);
        } finally {
            TrafficStats.clearThreadStatsTag();
            // Disconnect runs on success and on failure alike, after parseResponse has consumed
            // and closed the body.
            if (connection != null) {
                connection.disconnect();
            }
            long endTime = System.currentTimeMillis();
            if (logger.isEnabled()) {
                logger.log("[SL:HttpExecutor]", "Finished request: " + requestUri + " in " + (endTime - startTime) + " ms");
            }
        }
    }

    /**
     * For the stat, responseTime is taken after the interceptors and endTime after parsing. For
     * example, start 1000, response 1250 and end 1300 give a 250 ms request time and a 50 ms parse
     * time.
     */
    private R parseResponse(URLConnection conn, Request<R> request,
                          Map<String, List<String>> requestProperties, byte[] requestBody, long requestStartTime)
            throws IOException, IncorrectResponseException {
        InputStream body = null;
        StatsInterceptor.CountingInputStream statsStream = null;
        try {
            body = conn.getInputStream();
            if (statsInterceptor != null) {
                // Counting wraps the raw connection stream before any interceptor, so with gzip
                // the count is of compressed bytes as received.
                statsStream = StatsInterceptor.wrap(body);
                body = statsStream;
            }
            body = applyInterceptors(interceptors, conn, requestProperties, requestBody, body);
            body = applyInterceptors(networkInterceptors, conn, requestProperties, requestBody, body);
            // An interceptor that reads the whole body, as LoggingInterceptor does, makes this
            // timestamp include downloading that body.
            long responseTime = System.currentTimeMillis();
            final R response = request.getParser().parse(body);
            if (response instanceof RequestStatProvider) {
                // The byte count is -1 when stats collection is off.
                RequestStat stat = new RequestStat(requestStartTime,
                        responseTime,
                        System.currentTimeMillis(),
                        HttpURLConnection.HTTP_OK,
                        statsStream != null ? statsStream.bytesRead : -1);
                ((RequestStatProvider) response).setRequestStat(stat);
            }
            return response;
        } finally {
            // Closes the outermost stream left after all wrapping, even if parsing throws.
            StreamUtils.closeQuietly(body);
        }
    }

    /**
     * Each interceptor receives the stream returned by the previous one; a null list leaves the
     * stream as it is.
     */
    private static InputStream applyInterceptors(List<Interceptor> interceptors, URLConnection conn,
                                                 Map<String, List<String>> requestProperties,
                                                 byte[] requestBody, InputStream body) throws IOException {
        if (interceptors != null) {
            for (final Interceptor interceptor : interceptors) {
                body = interceptor.intercept(conn, requestProperties, requestBody, body);
            }
        }
        return body;
    }

    /**
     * @param connectTimeout - specifies connection timeout in milliseconds. Pass -1 to use default value.
     * @param readTimeout    - specifies read data timeout in milliseconds. Pass -1 to use default value.
     * @param logger         - logger instance for logging
     * @param statTag        - tag to use for collecting network statistics
     */
    HttpRequestExecutor(int statTag, int connectTimeout, int readTimeout, boolean collectStats,
                      List<Interceptor> interceptors, List<Interceptor> networkInterceptors,
                      Logger logger) {
        this.trafficTag = statTag;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.statsInterceptor = collectStats ? new StatsInterceptor() : null;
        // The custom list is copied with one spare slot for the gzip interceptor, and the network
        // list is either copied or kept null, so later changes to the caller's lists do not reach
        // this executor.
        this.interceptors = new ArrayList<>((interceptors != null ? interceptors.size() : 0) + 1);
        if (interceptors != null) {
            this.interceptors.addAll(interceptors);
        }
        // gzip is unpacked after the custom interceptors and before the network interceptors
        this.interceptors.add(GzipInterceptor.INSTANCE);
        this.networkInterceptors = networkInterceptors != null ? new ArrayList<Interceptor>(networkInterceptors) : null;
        this.logger = logger;
        if (this.logger.isEnabled()) {
            this.logger.log("[SL:HttpExecutor]", String.format("HttpRequestExecutor is created. ConnectTimeout - %d. ReadTimeout - %d", connectTimeout, readTimeout));
        }
    }

    @Override
    public final void executeAsync(final Request<R> request, Executor executor) {
        // Exceptions never reach the executor. The three declared failure types are logged as "run
        // failed", and everything else, including an InterruptedException from getUri, falls to
        // the second branch. The parsed response is discarded.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpRequestExecutor.this.execute(request);
                } catch (IOException | BadResponseCodeException | IncorrectResponseException e) {
                    if (logger.isEnabled()) {
                        logger.log("[SL:HttpExecutor]", "run failed", e);
                    }
                } catch (Exception e) {
                    if (logger.isEnabled()) {
                        logger.log("[SL:HttpExecutor]", "run failed: main exception", e);
                    }
                }
            }
        });
    }

}
