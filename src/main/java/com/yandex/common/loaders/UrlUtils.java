/*
 * Builds and runs one-shot HttpURLConnection requests for SDK clients. open sets the timeouts and
 * headers and, when an IDataWriter is given, switches to POST and writes the whole body before any
 * answer is read; responseOf then reads the status and headers into an HttpResponse. load streams
 * a successful body to the caller's stream, performRequest skips the body and turns an IOException
 * into null, and loadFromUrl unpacks gzip and hands the body to a parser. Every path disconnects
 * in a finally block, and non-2xx codes go to reportFailure.
 */
package com.yandex.common.loaders;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.yandex.common.util.Logger;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * HTTP requests of the SDK parts over HttpURLConnection: the standard headers, a body written by
 * an IDataWriter (which makes it a POST), and the answer copied to a stream or parsed.
 */
public final class UrlUtils {
    private static final Logger logger = Logger.create("UrlUtils");
    /**
     * In milliseconds, and applied to both connecting and reading.
     */
    private static final int TIMEOUT_MS = 30000;

    /** Writes the body of a POST request. */
    public interface IDataWriter {
        void write(OutputStream outputStream) throws IOException;
    }

    /** Turns the body of a successful answer into the result. */
    public interface IResponseParser<T> {
        T parse(InputStream input) throws IOException;
    }

    /** The answer of a request; the body is not in it. */
    public static class HttpResponse {
        public final int code;
        public final boolean success;
        public final String mimeType;
        public final Map<String, List<String>> headers;
        private final String eTag;
        private final boolean gzipped;

        HttpResponse(int code, String mimeType, String eTag, boolean gzipped, Map<String, List<String>> headers) {
            this.code = code;
            // Only 2xx counts as success: 204 does, while 304 Not Modified does not.
            this.success = code >= 200 && code < 300;
            this.mimeType = mimeType;
            this.eTag = eTag;
            this.gzipped = gzipped;
            this.headers = headers;
        }

        public String getETag() {
            return eTag;
        }

        /** The body came gzip-encoded (asked for by the Accept-Encoding header) and is stored so. */
        public boolean isGzipped() {
            return gzipped;
        }

        @Override
        public String toString() {
            return "HttpResponse{code=" + code + ", mimeType=" + mimeType + ", eTag=" + eTag + '}';
        }
    }

    private UrlUtils() {
    }

    public static void addYandexHeaders(Context context, Map<String, String> headers, boolean acceptGzip) {
        headers.put("User-Agent", getUserAgent(context));
        // Locale names use underscores and HTTP language tags use hyphens, so en_US is sent as
        // en-US.
        headers.put("Accept-Language", Locale.getDefault().toString().replace('_', '-'));
        if (acceptGzip) {
            // Only announces gzip; the caller has to check HttpResponse.isGzipped and unpack the
            // body, as loadFromUrl does and load does not.
            headers.put("Accept-Encoding", "gzip");
        }
    }

    public static void addYandexHeaders(Context context, Map<String, String> headers, String contentType, boolean acceptGzip) {
        addYandexHeaders(context, headers, acceptGzip);
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
    }

    private static String getUserAgent(Context context) {
        // Stays empty if the package can't be looked up, which leaves nothing after the slash in
        // the User-Agent.
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Gives package/version (maker model; Android release); Locale.US keeps the formatting
        // independent of the user's locale.
        return String.format(Locale.US, "%s/%s (%s %s; Android %s)", context.getPackageName(), version,
                Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
    }

    /**
     * Loads the URL and copies a successful answer's body, as it came, to the output stream.
     */
    public static HttpResponse load(String clientName, String url, boolean sendErrorsToMetrica,
                                    Map<String, String> headers, OutputStream output, int bufferSize,
                                    IDataWriter dataWriter) throws IOException {
        // Any POST body has already been written when open returns, so the response code read next
        // belongs to the complete request.
        HttpURLConnection connection = open(url, headers, dataWriter);
        try {
            HttpResponse response = responseOf(connection);
            // With a null output the body is never opened; performRequest relies on this to get
            // only the status and headers.
            if (response.success && output != null) {
                InputStream input = new BufferedInputStream(connection.getInputStream(), bufferSize);
                try {
                    byte[] buffer = new byte[bufferSize];
                    int n;
                    // Copies until read returns -1 at the end of the stream; the bytes stay
                    // gzip-encoded if the server sent them so.
                    while ((n = input.read(buffer)) > 0) {
                        output.write(buffer, 0, n);
                    }
                } finally {
                    input.close();
                }
            } else if (!response.success) {
                // A failure is reported but still returned, so the caller can look at the code.
                reportFailure(clientName, url, response.code, sendErrorsToMetrica);
            }
            return response;
        } finally {
            // Runs on every path, including exceptions from reading or from the output stream, so
            // the connection is always released.
            connection.disconnect();
        }
    }

    /**
     * Sends the request and returns its answer, or null when it failed before one.
     */
    public static HttpResponse performRequest(String clientName, String url, boolean sendErrorsToMetrica,
                                              Map<String, String> headers, IDataWriter dataWriter) {
        try {
            // A null output means the body is skipped, so the 8192 buffer size is never used; only
            // the HttpResponse comes back.
            return load(clientName, url, sendErrorsToMetrica, headers, null, 8192, dataWriter);
        } catch (IOException e) {
            logger.error(clientName + ": request failed " + url, e);
            return null;
        }
    }

    /**
     * Loads the URL and parses a successful answer; null for any other answer or a failure.
     */
    public static <T> T loadFromUrl(String clientName, String url, boolean sendErrorsToMetrica,
                                    Map<String, String> headers, IResponseParser<T> parser) {
        HttpURLConnection connection = null;
        try {
            // No data writer, so this request is a GET.
            connection = open(url, headers, null);
            HttpResponse response = responseOf(connection);
            if (!response.success) {
                reportFailure(clientName, url, response.code, sendErrorsToMetrica);
                return null;
            }
            InputStream input = new BufferedInputStream(connection.getInputStream());
            // Wrapped outside the buffer so that GZIPInputStream reads through it; the parser
            // always gets decoded bytes.
            if (response.isGzipped()) {
                input = new GZIPInputStream(input);
            }
            try {
                return parser.parse(input);
            } finally {
                // Closing the outer stream closes the streams it wraps as well.
                input.close();
            }
        } catch (IOException e) {
            logger.error(clientName + ": load failed " + url, e);
            // Network errors, parser IOExceptions and bad gzip data all end here as null, the same
            // result as a non-2xx answer.
            return null;
        } finally {
            // connection is still null if building the URL or opening it threw, hence the check.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A URL without a scheme gets http://.
     */
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        return Uri.parse(url).getScheme() == null ? "http://" + url : url;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(normalize(url)));
        // Needed when the context is not an Activity, since starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static HttpURLConnection open(String url, Map<String, String> headers, IDataWriter dataWriter) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // A data writer alone decides the method: with one the request is a POST, without one it
        // stays a GET.
        if (dataWriter != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // getOutputStream connects and sends the headers, so all request properties must
            // already be set by this point.
            OutputStream output = connection.getOutputStream();
            try {
                dataWriter.write(output);
            } finally {
                // Closing the body stream finishes the upload before the response code is read.
                output.close();
            }
        }
        return connection;
    }

    private static HttpResponse responseOf(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        // The content type and ETag are null when those headers are absent; gzip is judged from
        // Content-Encoding alone.
        return new HttpResponse(code, connection.getContentType(), connection.getHeaderField("ETag"),
                "gzip".equalsIgnoreCase(connection.getContentEncoding()), connection.getHeaderFields());
    }

    private static void reportFailure(String clientName, String url, int code, boolean sendErrorsToMetrica) {
        String message = clientName + ": HTTP " + code + " for " + url;
        // The failure is either sent through Logger.reportError or only logged locally, never
        // both.
        if (sendErrorsToMetrica) {
            Logger.reportError("UrlUtils", message, null);
        } else {
            logger.error(message);
        }
    }
}
